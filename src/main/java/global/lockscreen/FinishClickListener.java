/*
 * Closes the Swain_flue screen without saving the chosen background, using a slide-back
 * transition.
 */
package global.lockscreen;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	
	final Swain_flue owner;

	FinishClickListener(Swain_flue owner) {
		this.owner = owner;
	}

	public void onClick(View view) {
		this.owner.finish();
		this.owner.overridePendingTransition(R.anim.aright_in, R.anim.aleft_out);
	}
}

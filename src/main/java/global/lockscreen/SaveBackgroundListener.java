/*
 * Stores the background number chosen on the Swain_flue screen under "bg", commits it
 * synchronously, then closes the screen with a slide-back transition.
 */
package global.lockscreen;

import android.view.View;

class SaveBackgroundListener implements View.OnClickListener {
	
	final Swain_flue owner;

	SaveBackgroundListener(Swain_flue owner) {
		this.owner = owner;
	}

	public void onClick(View view) {
		this.owner.editor.putInt("bg", this.owner.background);
		this.owner.editor.commit();
		this.owner.finish();
		this.owner.overridePendingTransition(R.anim.aright_in, R.anim.aleft_out);
	}
}

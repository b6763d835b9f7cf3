/*
 * Previews choice 7: shows drawable g in the given image view and records 7 as the owner's
 * background, which the save button stores.
 */
package global.lockscreen;

import android.view.View;
import android.widget.ImageView;

class ThemeChoice7Listener implements View.OnClickListener {
	
	final Swain_flue owner;
	private final ImageView imageView;

	ThemeChoice7Listener(Swain_flue owner, ImageView imageView) {
		this.owner = owner;
		this.imageView = imageView;
	}

	public void onClick(View view) {
		this.imageView.setImageResource(R.drawable.g);
		this.owner.background = 7;
	}
}

/*
 * Previews choice 9: shows drawable i in the given image view and records 9 as the owner's
 * background, which the save button stores.
 */
package global.lockscreen;

import android.view.View;
import android.widget.ImageView;

class ThemeChoice9Listener implements View.OnClickListener {
	
	final Swain_flue owner;
	private final ImageView imageView;

	ThemeChoice9Listener(Swain_flue owner, ImageView imageView) {
		this.owner = owner;
		this.imageView = imageView;
	}

	public void onClick(View view) {
		this.imageView.setImageResource(R.drawable.i);
		this.owner.background = 9;
	}
}

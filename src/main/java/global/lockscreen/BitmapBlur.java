/*
 * Returns a blurred copy of a bitmap and leaves the input unchanged. From API 17 it runs the
 * RenderScript intrinsic blur over a mutable copy and then destroys every RenderScript object it
 * created. On older versions it runs a stack blur in Java: first over each row, then over each
 * column, weighting the window like a triangle.
 */
package global.lockscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;

public class BitmapBlur
{
	@SuppressLint("NewApi")
	public static Bitmap blurBitmap(Context context, Bitmap image, int Radius) {
	    Bitmap outputBitmap;
	     // ScriptIntrinsicBlur exists from API 17, the first after JELLY_BEAN.
	     if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
	         // The copy is mutable so the blurred pixels can be copied back into it.
	         outputBitmap = image.copy(image.getConfig(), true);
	         final RenderScript renderScript = RenderScript.create(context);
	         Allocation tmpIn = Allocation.createFromBitmap(renderScript, image, Allocation.MipmapControl.MIPMAP_NONE,Allocation.USAGE_SCRIPT);
	         Allocation tmpOut = Allocation.createTyped(renderScript, tmpIn.getType());
	         ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript,Element.U8_4(renderScript));
	         // The intrinsic only accepts radii above 0 and at most 25; any other value makes
	         // setRadius throw.
	         theIntrinsic.setRadius(Radius);
	         theIntrinsic.setInput(tmpIn);
	         theIntrinsic.forEach(tmpOut);
	         tmpOut.copyTo(outputBitmap);
	         tmpIn.destroy();
	         tmpOut.destroy();
	         theIntrinsic.destroy();
	         renderScript.destroy();
	     } else {
        // software stack blur for devices without ScriptIntrinsicBlur
        outputBitmap = image.copy(image.getConfig(),true);
		// On this path a radius below 1 returns null, unlike the RenderScript path.
		if(Radius < 1)
		{
			return (null);
		}
		int w = outputBitmap.getWidth();
		int h = outputBitmap.getHeight();
		int[] pix = new int[w*h];
		Log.e("pix", w + " " + h + " " +pix.length);
		outputBitmap.getPixels(pix, 0, w, 0, 0, w, h);

		int wm = w-1;
		int hm = h-1;
		int wh = w*h;
		int div = Radius+Radius+1;

		int r[] = new int[wh];
		int g[] = new int[wh];
		int b[] = new int[wh];
		int rsum,gsum,bsum,x,y,i,p,yp,yi,yw;
		// For each column, holds the clamped index of the pixel entering the window. It is filled
		// on the first row and reused for the rest, then refilled for the vertical pass.
		int vmin[] = new int[Math.max(w,h)];

		// divsum is the total triangle weight ((div+1)/2)^2. Radius 2 gives a 5-pixel window with
		// weights 1,2,3,2,1 summing to 9, so dv[i] = i/9 turns any weighted sum up to 2295 into
		// its average without a per-pixel division.
		int divsum = (div+1)>>1;
		divsum *= divsum;
		int dv[] = new int[256*divsum];
		for (i=0;i < 256*divsum;i++)
		{
			dv[i] = (i/divsum);
		}

		yw = yi = 0;

		// Circular buffer of the div pixels currently inside the window.
		int[][] stack = new int[div][3];
		int stackpointer;
		int stackstart;
		int rbs;
		int r1 = Radius+1;
		int routsum,goutsum,boutsum;
		int rinsum,ginsum,binsum;

		for (y=0;y<h;y++)
		{
			rinsum = ginsum = binsum = routsum = goutsum = boutsum = rsum = gsum = bsum = 0;
			// Seeds the window around x=0; negative indices clamp to column 0, so the edge pixel
			// repeats. Entries at i<=0, including the centre, form the outgoing half, and entries
			// at i>0 form the incoming half.
			for(i=-Radius;i<=Radius;i++)
			{
				p = pix[yi+Math.min(wm,Math.max(i,0))];
				int[] sir = stack[i+Radius];
				sir[0] = (p & 0xff0000)>>16;
				sir[1] = (p & 0x00ff00)>>8;
				sir[2] = (p & 0x0000ff);
				rbs = r1-Math.abs(i);
				rsum += sir[0]*rbs;
				gsum += sir[1]*rbs;
				bsum += sir[2]*rbs;
				if (i>0)
				{
					rinsum += sir[0];
					ginsum += sir[1];
					binsum += sir[2];
				}
				else
				{
					routsum += sir[0];
					goutsum += sir[1];
					boutsum += sir[2];
				}
			}
			stackpointer = Radius;

			for (x=0;x<w;x++)
			{

				// Writes the average, then slides the window one pixel right. It drops the
				// outgoing sum, retires the oldest stack slot, loads the new right pixel and moves
				// the new centre from incoming to outgoing.
				r[yi] = dv[rsum];
				g[yi] = dv[gsum];
				b[yi] = dv[bsum];

				rsum -= routsum;
				gsum -= goutsum;
				bsum -= boutsum;

				stackstart = stackpointer-Radius+div;
				int[] sir = stack[stackstart%div];

				routsum -= sir[0];
				goutsum -= sir[1];
				boutsum -= sir[2];

				if(y==0)
				{
					vmin[x] = Math.min(x+Radius+1,wm);
				}
				p = pix[yw+vmin[x]];

				sir[0] = (p & 0xff0000)>>16;
				sir[1] = (p & 0x00ff00)>>8;
				sir[2] = (p & 0x0000ff);

				rinsum += sir[0];
				ginsum += sir[1];
				binsum += sir[2];

				rsum += rinsum;
				gsum += ginsum;
				bsum += binsum;

				stackpointer = (stackpointer+1)%div;
				sir = stack[(stackpointer)%div];

				routsum += sir[0];
				goutsum += sir[1];
				boutsum += sir[2];

				rinsum -= sir[0];
				ginsum -= sir[1];
				binsum -= sir[2];

				yi++;
			}
			yw += w;
		}
		// The vertical pass runs over the row-blurred channels and writes its results back into
		// pix.
		for (x=0;x<w;x++)
		{
			rinsum = ginsum = binsum = routsum = goutsum = boutsum = rsum = gsum = bsum = 0;
			yp = -Radius*w;
			for(i=-Radius;i<=Radius;i++)
			{
				yi=Math.max(0,yp)+x;

				int[] sir = stack[i+Radius];

				sir[0] = r[yi];
				sir[1] = g[yi];
				sir[2] = b[yi];

				rbs = r1-Math.abs(i);

				rsum += r[yi]*rbs;
				gsum += g[yi]*rbs;
				bsum += b[yi]*rbs;

				if (i>0)
				{
					rinsum += sir[0];
					ginsum += sir[1];
					binsum += sir[2];
				}
				else
				{
					routsum += sir[0];
					goutsum += sir[1];
					boutsum += sir[2];
				}

				// yp stops advancing at the last row, so images shorter than the radius repeat
				// their bottom row.
				if(i<hm) {
					yp += w;
				}
			}
			yi = x;
			stackpointer = Radius;
			for (y=0;y<h;y++)
			{
				// Keeps each pixel's original alpha and packs the averaged RGB around it.
				pix[yi] = (0xff000000 & pix[yi]) | (dv[rsum]<<16) | (dv[gsum]<<8) | dv[bsum];

				rsum -= routsum;
				gsum -= goutsum;
				bsum -= boutsum;

				stackstart = stackpointer-Radius+div;
				int[] sir = stack[stackstart%div];

				routsum -= sir[0];
				goutsum -= sir[1];
				boutsum -= sir[2];

				if(x==0)
				{
					// In this pass vmin holds a row offset, the row times w, of the entering pixel
					// clamped to the last row.
					vmin[y] = Math.min(y+r1,hm)*w;
				}
				p = x+vmin[y];

				sir[0] = r[p];
				sir[1] = g[p];
				sir[2] = b[p];

				rinsum += sir[0];
				ginsum += sir[1];
				binsum += sir[2];

				rsum += rinsum;
				gsum += ginsum;
				bsum += binsum;

				stackpointer = (stackpointer+1)%div;
				sir = stack[stackpointer];

				routsum += sir[0];
				goutsum += sir[1];
				boutsum += sir[2];

				rinsum -= sir[0];
				ginsum -= sir[1];
				binsum -= sir[2];

				yi+=w;
			}
		}
		Log.e("pix", w + " " + h + " " +pix.length);
		outputBitmap.setPixels(pix, 0, w, 0, 0, w, h);
     }
	return outputBitmap;
}
}

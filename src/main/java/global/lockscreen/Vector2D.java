/*
 * Adds in-place normalising and a signed angle in degrees between two vectors to PointF. Both
 * steps change the vectors passed in.
 */
package global.lockscreen;

import android.graphics.PointF;

public class Vector2D extends PointF
{
	public static float angleBetween(Vector2D v1, Vector2D v2)
	{
		// Both arguments are changed in place. A zero-length vector divides by zero, giving NaN
		// components and a NaN angle.
		v1.normalize();
		v2.normalize();
		// The difference of two atan2 values lies strictly between -360 and 360 degrees and is not
		// wrapped. Going from (1,0) to (0,1) gives 90.
		return (float)(180/Math.PI*(Math.atan2(v2.y, v2.x) - Math.atan2(v1.y, v1.x)));
	}
	
	public void normalize()
	{
		float length = (float)Math.sqrt(x*x + y*y);
		x /= length;
		y /= length;
	}
}

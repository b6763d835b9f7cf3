/*
 * Holds the shimmer's drawing state on a view's Paint: an edge-centre-edge linear gradient moved
 * by a translation matrix. start builds the gradient and fires the setup callback once.
 * setGradientX stores the offset and invalidates the view. updateShaderMatrix applies the offset,
 * or removes the shader when not animating. The colour setters rebuild the gradient only after
 * start.
 */
package global.lockscreen;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class ShimmerHelper {
    private int centerColor;
    private float gradientX;
    private LinearGradient gradient;
    private ShimmerSetupCallback callback;
    private Matrix matrix;
    private Paint paint;
    private boolean animating;
    private boolean started;
    private View view;
    /**
     * Stays 0, which is fully transparent, until setEdgeColor is called.
     */
    private int edgeColor;

    public ShimmerHelper(View view, Paint paint, AttributeSet attributeSet) {
        this.view = view;
        this.paint = paint;
        this.initAttributes(attributeSet);
    }

    private void initAttributes(AttributeSet attributeSet) {
        // Opaque white is used when no attribute is given.
        this.centerColor = Color.WHITE;
        if(attributeSet != null) {
            // Reads reflectionColor from the ShimmerView styleable; the TypedArray is recycled
            // even when reading fails.
            TypedArray attributes = this.view.getContext().obtainStyledAttributes(attributeSet, R.styleable.ShimmerView, 0, 0);
            if(attributes != null) {
                try {
                    this.centerColor = attributes.getColor(R.styleable.ShimmerView_reflectionColor, Color.WHITE);
                } catch (Exception e) {
                    Log.e("ShimmerTextView", "Error while creating the view:", e);
                } finally {
                    attributes.recycle();
                }
            }
        }

        this.matrix = new Matrix();
    }

    private void createGradient() {
        // The gradient spans x from -width to 0, so at offset 0 the bright centre sits fully off
        // the left edge; CLAMP extends the edge colour beyond that span.
        this.gradient = new LinearGradient(-this.view.getWidth(), 0.0F, 0.0F, 0.0F, new int[]{this.edgeColor, this.centerColor, this.edgeColor}, new float[]{0.0F, 0.5F, 1.0F}, Shader.TileMode.CLAMP);
        this.paint.setShader(this.gradient);
    }

    public float getGradientX() {
        return this.gradientX;
    }

    public void setGradientX(float gradientX) {
        this.gradientX = gradientX;
        this.view.invalidate();
    }

    public void setEdgeColor(int edgeColor) {
        this.edgeColor = edgeColor;
        if(this.started) {
            this.createGradient();
        }

    }

    public void setSetupCallback(ShimmerSetupCallback callback) {
        this.callback = callback;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public void setCenterColor(int centerColor) {
        this.centerColor = centerColor;
        if(this.started) {
            this.createGradient();
        }

    }

    public boolean isStarted() {
        return this.started;
    }

    public int getEdgeColor() {
        return this.edgeColor;
    }

    public int getCenterColor() {
        return this.centerColor;
    }

    protected void start() {
        this.createGradient();
        // Only the first start fires the callback; later calls just rebuild the gradient.
        if(!this.started) {
            this.started = true;
            if(this.callback != null) {
                this.callback.onSetupReady(this.view);
            }
        }

    }

    public void updateShaderMatrix() {
        if(this.animating) {
            if(this.paint.getShader() == null) {
                this.paint.setShader(this.gradient);
            }

            // The offset is doubled. For a view 300 wide, gradientX going 0 to 300 shifts the
            // gradient span from [-300,0] to [300,600], so the centre at -150 crosses the view and
            // ends at 450.
            this.matrix.setTranslate(this.gradientX * 2.0F, 0.0F);
            this.gradient.setLocalMatrix(this.matrix);
        } else {
            this.paint.setShader(null);
        }

    }
}

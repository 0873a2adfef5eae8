// Stand-in for BadgeView's QBadgeView (no registry serves the library): a round number badge drawn
// in the overlay of the layout it is bound to, at its top right corner, hidden at 0.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Draws a number badge as a TextView in the overlay of the bound layout, placed at that layout's
 * top right corner less the offsets, placed again on each layout change or new number, and hidden
 * at 0.
 */
public class QBadgeView extends TextView implements Badge, View.OnLayoutChangeListener {

    private final GradientDrawable shape = new GradientDrawable();
    private ViewGroup target;
    private float offsetX;
    private float offsetY;

    public QBadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setPadding(dp(4), 0, dp(4), 0);
        setMinWidth(dp(16));
        setMinHeight(dp(16));
        shape.setCornerRadius(dp(8));
        shape.setColor(Color.RED);
        ViewCompat.setBackground(this, shape);
        setVisibility(GONE);
    }

    /** Binds the badge to a layout (the tree binds to layouts only); a former target loses it. */
    public Badge bindTarget(View view) {
        if (target != null) {
            target.removeOnLayoutChangeListener(this);
            target.getOverlay().remove(this);
        }
        target = (ViewGroup) view;
        target.getOverlay().add(this);
        target.addOnLayoutChangeListener(this);
        place();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        setText(String.valueOf(number));
        setVisibility(number == 0 ? GONE : VISIBLE);
        place();
        return this;
    }

    /**
     * The animate flag is ignored in this stub; BadgeView's own hide can play a dismiss animation.
     */
    public void hide(boolean animate) {
        setVisibility(GONE);
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        shape.setColor(color);
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        ViewCompat.setElevation(this, showShadow ? dp(2) : 0);
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : offsetX;
        this.offsetY = isDpValue ? dp(offsetY) : offsetY;
        place();
        return this;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        place();
    }

    private void place() {
        if (target == null) return;
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int right = target.getWidth() - (int) offsetX;
        int top = (int) offsetY;
        layout(right - getMeasuredWidth(), top, right, top + getMeasuredHeight());
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}

// Stand-in for BadgeView's Badge type (no registry serves the library): the settings of a bound badge.
package q.rorbin.badgeview;

public interface Badge {
    Badge setBadgeNumber(int number);

    Badge setBadgeBackgroundColor(int color);

    Badge setShowShadow(boolean showShadow);

    /** Moves the badge in from the target's top right corner, in dp or in pixels. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);
}

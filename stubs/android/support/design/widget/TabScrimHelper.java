// Stand-in for TabScrimHelper (a helper the app kept in the design-library package; it is not part
// of com.android.support:design and is not served anywhere): listens to the AppBarLayout's offset
// and, when the CollapsingToolbarLayout has collapsed past its scrim trigger, fades in a background
// behind the TabLayout in the toolbar's content-scrim colour (fading it out again on expanding), so
// the tabs stay readable over the collapsed bar.
package android.support.design.widget;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class TabScrimHelper implements AppBarLayout.OnOffsetChangedListener {
    private static final int DEFAULT_SCRIM_COLOR = 0xFF3F51B5;

    private final TabLayout tabLayout;
    private final CollapsingToolbarLayout toolbarLayout;
    private ColorDrawable scrim;
    private ValueAnimator fade;
    private boolean scrimShown;

    public TabScrimHelper(TabLayout tabLayout, CollapsingToolbarLayout toolbarLayout) {
        this.tabLayout = tabLayout;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean show = toolbarLayout.getHeight() + verticalOffset < toolbarLayout.getScrimVisibleHeightTrigger();
        if (show == scrimShown) {
            return;
        }
        scrimShown = show;
        if (scrim == null) {
            Drawable contentScrim = toolbarLayout.getContentScrim();
            int color = contentScrim instanceof ColorDrawable ? ((ColorDrawable) contentScrim).getColor() : DEFAULT_SCRIM_COLOR;
            scrim = new ColorDrawable(color);
            scrim.setAlpha(0);
            tabLayout.setBackground(scrim);
        }
        if (fade != null) {
            fade.cancel();
        }
        fade = ValueAnimator.ofInt(scrim.getAlpha(), show ? 255 : 0);
        fade.setDuration(toolbarLayout.getScrimAnimationDuration());
        fade.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrim.setAlpha((Integer) animation.getAnimatedValue());
            }
        });
        fade.start();
    }
}

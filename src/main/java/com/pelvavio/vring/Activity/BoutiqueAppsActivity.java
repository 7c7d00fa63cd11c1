package com.pelvavio.vring.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelvavio.vring.R;

/**
 * "Boutique apps" page of the settings: the recommended-apps wall of this version came from an ad
 * service that is not part of the build, so the page shows that no recommendation is available.
 */
public class BoutiqueAppsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_boutique_apps);
        ((TextView) findViewById(R.id.tv_navTitle)).setText(R.string.old_boutique_title);
        findViewById(R.id.ll_navLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.move_in_2, R.anim.move_out_2);
            }
        });
    }
}

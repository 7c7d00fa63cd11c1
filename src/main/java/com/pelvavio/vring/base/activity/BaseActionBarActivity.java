package com.pelvavio.vring.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavio.vring.R;

/**
 * Screen whose layout holds an action bar with a back button (action_back) and a title
 * (action_bar_title). setContentView binds the views of the whole subclass; back closes the screen.
 */
public class BaseActionBarActivity extends BaseActivity {

    @BindView(R.id.action_back)
    ImageView backBtn;
    @BindView(R.id.action_bar_title)
    TextView mActionTitle;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void setActionbarTitle(String title) {
        mActionTitle.setText(title);
    }

    protected void showToastMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}

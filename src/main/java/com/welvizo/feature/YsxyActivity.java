/*
 * Replaces the action bar's title with a centred custom view inflated from action_bar_title. Both
 * setTitle overloads write to that view's TextView and not to the system title. getModules adds
 * YsxyActivityModule to the modules that BaseActivity supplies. mTitleView is set in onCreate, so
 * setTitle needs onCreate to have got that far.
 */
package com.welvizo.feature;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.common.collect.ObjectArrays;
import com.welvizo.R;
import com.welvizo.app.BaseActivity;
import com.welvizo.module.YsxyActivityModule;

public class YsxyActivity extends BaseActivity {

  private TextView mTitleView;

  @Override
  protected Object[] getModules(){
      // Appends this activity's module after the parent's modules and keeps the parent's modules
      // as well.
      return ObjectArrays.concat(super.getModules(), new YsxyActivityModule(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActionBar actionBar = getActionBar();
    // The view is inflated with no parent, so the LayoutParams passed to setCustomView below give
    // its size.
    View titleView = LayoutInflater.from(this).inflate(R.layout.action_bar_title,null);
    mTitleView = (TextView)titleView.findViewById(R.id.actionbar_title);
    // mTitleView is set before this check, so setTitle still has a TextView to write to when there
    // is no action bar.
    if (actionBar != null) {
        // Hides the default title and the home/up parts so that only the custom view shows.
        getActionBar().setDisplayShowTitleEnabled(false);
        getActionBar().setHomeButtonEnabled(false);
        getActionBar().setDisplayHomeAsUpEnabled(false);
        getActionBar().setDisplayShowHomeEnabled(false);
        getActionBar().setDisplayShowCustomEnabled(true);
        getActionBar().setCustomView(titleView,
                new ActionBar.LayoutParams(
                        ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER));
    }
  }

    @Override
    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    @Override
    public void setTitle(int resID) {
        mTitleView.setText(resID);
    }
}

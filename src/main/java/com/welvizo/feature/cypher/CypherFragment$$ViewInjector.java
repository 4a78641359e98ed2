/*
 * Binds CypherFragment's views from its inflated layout. It wires the editor action and the
 * debounced OK click to the fragment's methods. reset clears the view fields again.
 */
package com.welvizo.feature.cypher;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvizo.R;

public class CypherFragment$$ViewInjector<T extends CypherFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = finder.castView(view, R.id.des, "field 'des'");
    // findRequiredView fails if the layout lacks the view, so a missing id shows up at bind time
    // rather than as a later null.
    view = finder.findRequiredView(source, R.id.cypher, "field 'mCypher' and method 'onEditorAction'");
    target.mCypher = finder.castView(view, R.id.cypher, "field 'mCypher'");
    ((TextView) view).setOnEditorActionListener(
      new TextView.OnEditorActionListener() {
        @Override public boolean onEditorAction(
          TextView p0,
          int p1,
          KeyEvent p2
        ) {
          // The action id and key event are ignored, and the fragment's result decides whether the
          // action is consumed.
          return target.onEditorAction();
        }
      });
    view = finder.findRequiredView(source, R.id.okButton, "field 'okButton' and method 'onOKClicked'");
    target.okButton = finder.castView(view, R.id.okButton, "field 'okButton'");
    // DebouncingOnClickListener drops rapid repeat taps, which keeps one burst of clicks from
    // sending several requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onOKClicked();
        }
      });
  }

  @Override public void reset(T target) {
    // Views are cleared so the fragment holds no references to a discarded view hierarchy.
    target.des = null;
    target.mCypher = null;
    target.okButton = null;
  }
}

/*
 * Connects Fragment3's six clickable entries to handleButtonClick and disconnects them on unbind.
 * The constructor looks up each id in the inflated layout, stores the view and sets a debouncing
 * listener that forwards the clicked view. unbind clears the target, then removes every listener
 * and view reference.
 */
package cn.quarevex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zhiyin.R;

public class Fragment3_ViewBinding implements Unbinder {
  /**
   * A null target means unbind has already run.
   */
  private Fragment3 target;

  /**
   * The views are stored so unbind can detach listeners from exactly the views it set them on.
   */
  private View scoreRecordView;
  private View checkUpdateView;
  private View shareView;
  private View suggestionView;
  private View aboutMeView;
  private View versionNumberView;

  @UiThread
  public Fragment3_ViewBinding(final Fragment3 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.frg3_score_record, "method 'handleButtonClick'");
    scoreRecordView = view;
    // The debouncing listener keeps a fast double tap from opening the same screen twice or
    // sending the same update request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg3_check_update, "method 'handleButtonClick'");
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg3_share, "method 'handleButtonClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg3_suggestion, "method 'handleButtonClick'");
    suggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg3_about_me, "method 'handleButtonClick'");
    aboutMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg3_version_number, "method 'handleButtonClick'");
    versionNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleButtonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment3 target = this.target;
    // A second unbind throws here, before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every anonymous listener captures the fragment, so detaching them stops these views from
    // keeping the fragment reachable.
    scoreRecordView.setOnClickListener(null);
    scoreRecordView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    suggestionView.setOnClickListener(null);
    suggestionView = null;
    aboutMeView.setOnClickListener(null);
    aboutMeView = null;
    versionNumberView.setOnClickListener(null);
    versionNumberView = null;
  }
}

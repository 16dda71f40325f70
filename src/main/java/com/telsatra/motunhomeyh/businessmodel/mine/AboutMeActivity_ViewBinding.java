/*
 * Wires the four TextView fields of AboutMeActivity to views found by id under a source view. It
 * attaches a debouncing click listener to three of them, each forwarding the tap to onViewClicked.
 * The fields view7f09037f, view7f090384 and view7f090332 keep those three views so unbind can
 * detach their listeners. unbind clears every field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.telsatra.motunhomeyh.businessmodel.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;

public class AboutMeActivity_ViewBinding implements Unbinder {
    private AboutMeActivity target;

    private View view7f09037f;
    private View view7f090384;
    private View view7f090332;

    public AboutMeActivity_ViewBinding(AboutMeActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set or
        // the required lookups below will fail.
        this(target, target.getWindow().getDecorView());
    }

    public AboutMeActivity_ViewBinding(final AboutMeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The
        // quoted text only names the field in that error.
        target.nameVersionTv = Utils.findRequiredViewAsType(source, R.id.name_version_tv, "field 'nameVersionTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.xieyi_tv, "field 'xieyiTv' and method 'onViewClicked'");
        target.xieyiTv = Utils.castView(view, R.id.xieyi_tv, "field 'xieyiTv'", TextView.class);
        // The view is kept so unbind can remove this listener later; the same steps repeat for the
        // other two clickable views.
        view7f09037f = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled
        // clicks, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yinsi_tv, "field 'yinsiTv' and method 'onViewClicked'");
        target.yinsiTv = Utils.castView(view, R.id.yinsi_tv, "field 'yinsiTv'", TextView.class);
        view7f090384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_beian_code, "field 'tv_beian_code' and method 'onViewClicked'");
        target.tv_beian_code = Utils.castView(view, R.id.tv_beian_code, "field 'tv_beian_code'", TextView.class);
        view7f090332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local so the field can be nulled first; any later call then finds
        // null and throws.
        AboutMeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameVersionTv = null;
        target.xieyiTv = null;
        target.yinsiTv = null;
        target.tv_beian_code = null;

        // Removing the listeners drops the anonymous classes that still reference the activity.
        view7f09037f.setOnClickListener(null);
        view7f09037f = null;
        view7f090384.setOnClickListener(null);
        view7f090384 = null;
        view7f090332.setOnClickListener(null);
        view7f090332 = null;
    }
}

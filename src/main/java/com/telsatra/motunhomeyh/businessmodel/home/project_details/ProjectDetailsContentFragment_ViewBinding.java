/*
 * Binds the description text view of ProjectDetailsContentFragment from a given root and clears it
 * in unbind. A layout without that id fails at bind time, and a second unbind throws
 * IllegalStateException.
 */
package com.telsatra.motunhomeyh.businessmodel.home.project_details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomeyh.R;

public class ProjectDetailsContentFragment_ViewBinding implements Unbinder {
  private ProjectDetailsContentFragment target;

  public ProjectDetailsContentFragment_ViewBinding(ProjectDetailsContentFragment target,
      View source) {
    this.target = target;

    target.text_desc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'text_desc'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectDetailsContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_desc = null;
  }
}

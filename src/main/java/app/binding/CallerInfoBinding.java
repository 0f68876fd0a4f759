/*
 * Holds typed references to the sixteen views of the activity_caller_info layout and to its
 * ConstraintLayout root. Each inflate overload builds the view tree with a LayoutInflater, may
 * attach it to a parent, and then hands the root to bind. bind looks up every required view by id
 * and calls the private constructor only after all of them are found. If any view is absent, bind
 * throws a NullPointerException naming the first missing id, so a caller gets either a fully
 * populated binding or none.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.example.fakecallbycelebritieswithvoicerecording.MyCustomButton;
import com.fakecallbycelebritieswithvoicerecording.R;
import com.google.android.material.textfield.TextInputLayout;

public final class CallerInfoBinding {
  /**
   * Root of the inflated tree, held apart from the looked-up children; bind gets it by casting the
   * view it was given, not by an id lookup.
   */
  private final ConstraintLayout rootView;

  public final MyCustomButton btnCharacters;

  public final MyCustomButton btnFromContacts;

  public final MyCustomButton btnSave;

  public final ConstraintLayout constrainBottom;

  public final LinearLayout constrainTopCallerInfo;

  public final EditText contact;

  public final ImageView contactImage;

  public final TextInputLayout contactName;

  public final TextView headingTitle;

  public final Guideline horGl1;

  public final Guideline horGl2;

  public final Guideline horGl3;

  public final RelativeLayout rel;

  public final Toolbar toolbar;

  public final TextInputLayout txtMobile;

  public final EditText txtMobileNo;

  /**
   * Private, so bind is the only caller, and bind passes a view only after checking it is
   * non-null; every public field of an instance is therefore set.
   */
  private CallerInfoBinding(ConstraintLayout rootView,
      MyCustomButton btnCharacters, MyCustomButton btnFromContacts,
      MyCustomButton btnSave, ConstraintLayout constrainBottom,
      LinearLayout constrainTopCallerInfo, EditText contact,
      ImageView contactImage, TextInputLayout contactName,
      TextView headingTitle, Guideline horGl1, Guideline horGl2,
      Guideline horGl3, RelativeLayout rel, Toolbar toolbar,
      TextInputLayout txtMobile, EditText txtMobileNo) {
    this.rootView = rootView;
    this.btnCharacters = btnCharacters;
    this.btnFromContacts = btnFromContacts;
    this.btnSave = btnSave;
    this.constrainBottom = constrainBottom;
    this.constrainTopCallerInfo = constrainTopCallerInfo;
    this.contact = contact;
    this.contactImage = contactImage;
    this.contactName = contactName;
    this.headingTitle = headingTitle;
    this.horGl1 = horGl1;
    this.horGl2 = horGl2;
    this.horGl3 = horGl3;
    this.rel = rel;
    this.toolbar = toolbar;
    this.txtMobile = txtMobile;
    this.txtMobileNo = txtMobileNo;
  }

  /**
   * Returns the same root view that was passed to bind, not a copy or a child.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the layout's root gets no layout params from a parent and stays
   * detached.
   */
  public static CallerInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CallerInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching. The inflater can still use
    // parent to build layout params, but it returns the layout's own root rather than the parent,
    // and the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_caller_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at construction throws ClassCastException.
   * Lookups go through ViewBindings.findChildViewById, which searches below rootView.
   */
  public static CallerInfoBinding bind(View rootView) {
    int id;
    // Labeled block: the first lookup that returns null breaks out while id still holds that
    // view's id, skipping the remaining lookups and the constructor. The lookup order therefore
    // decides which id is reported when several views are missing.
    missingId: {
      id = R.id.btn_characters;
      MyCustomButton btnCharacters = ViewBindings.findChildViewById(rootView, id);
      if (btnCharacters == null) {
        break missingId;
      }

      id = R.id.btn_from_contacts;
      MyCustomButton btnFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnFromContacts == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MyCustomButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.constrain_bottom;
      ConstraintLayout constrainBottom = ViewBindings.findChildViewById(rootView, id);
      if (constrainBottom == null) {
        break missingId;
      }

      id = R.id.constrain_top_caller_info;
      LinearLayout constrainTopCallerInfo = ViewBindings.findChildViewById(rootView, id);
      if (constrainTopCallerInfo == null) {
        break missingId;
      }

      id = R.id.contact;
      EditText contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.contact_image;
      ImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextInputLayout contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.heading_title;
      TextView headingTitle = ViewBindings.findChildViewById(rootView, id);
      if (headingTitle == null) {
        break missingId;
      }

      id = R.id.hor_gl1;
      Guideline horGl1 = ViewBindings.findChildViewById(rootView, id);
      if (horGl1 == null) {
        break missingId;
      }

      id = R.id.hor_gl2;
      Guideline horGl2 = ViewBindings.findChildViewById(rootView, id);
      if (horGl2 == null) {
        break missingId;
      }

      id = R.id.hor_gl3;
      Guideline horGl3 = ViewBindings.findChildViewById(rootView, id);
      if (horGl3 == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_mobile;
      TextInputLayout txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txt_mobile_no;
      EditText txtMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileNo == null) {
        break missingId;
      }

      return new CallerInfoBinding((ConstraintLayout) rootView, btnCharacters, btnFromContacts,
          btnSave, constrainBottom, constrainTopCallerInfo, contact, contactImage, contactName,
          headingTitle, horGl1, horGl2, horGl3, rel, toolbar, txtMobile, txtMobileNo);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so when btn_save is the first absent view, the message ends in
    // id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_celebraities_select layout: a ConstraintLayout root holding twenty-four
 * required views, namely a banner view, sixteen MyCustomButton buttons, a native ad view,
 * guidelines, a bottom container, a RelativeLayout and a Toolbar. Callers either inflate through a
 * LayoutInflater, optionally adding the result to a parent, or pass an existing tree to bind. Both
 * paths end in bind, which resolves each id in turn and builds the instance only when all of them
 * resolve. If any lookup fails, bind throws a NullPointerException that names the absent id, and
 * no half-filled binding escapes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.example.fakecallbycelebritieswithvoicerecording.MyCustomButton;
import com.fakecallbycelebritieswithvoicerecording.R;
import com.example.fakecallbycelebritieswithvoicerecording.AdaptiveBannerView;
import com.lw.internalmarkiting.ui.view.NativeAdMediaView;

public final class CelebritiesSelectBinding {
  /**
   * The layout's root view, cast from the argument to bind; it is never looked up by id the way
   * the children are.
   */
  private final ConstraintLayout rootView;

  public final AdaptiveBannerView bannerAd;

  public final MyCustomButton btnBaber;

  public final MyCustomButton btnBiden;

  public final MyCustomButton btnBoyfriend;

  public final MyCustomButton btnDad;

  public final MyCustomButton btnDeepika;

  public final MyCustomButton btnDicaprio;

  public final MyCustomButton btnFederer;

  public final MyCustomButton btnGirlfriend;

  public final MyCustomButton btnKendall;

  public final MyCustomButton btnKohli;

  public final MyCustomButton btnMessi;

  public final MyCustomButton btnMom;

  public final MyCustomButton btnNadal;

  public final MyCustomButton btnRoman;

  public final MyCustomButton btnRonaldo;

  public final MyCustomButton btnUndertaker;

  public final ConstraintLayout constrainBottomCeleb;

  public final Guideline guidelineCeleb;

  public final Guideline horGl1;

  public final Guideline horGl2;

  public final NativeAdMediaView nativeAdCelebrity;

  public final RelativeLayout rel;

  public final Toolbar toolbar;

  /**
   * Only bind calls this private constructor, and only after every argument has passed a null
   * check, so no public field of an instance is null.
   */
  private CelebritiesSelectBinding(ConstraintLayout rootView,
      AdaptiveBannerView bannerAd, MyCustomButton btnBaber,
      MyCustomButton btnBiden, MyCustomButton btnBoyfriend,
      MyCustomButton btnDad, MyCustomButton btnDeepika,
      MyCustomButton btnDicaprio, MyCustomButton btnFederer,
      MyCustomButton btnGirlfriend, MyCustomButton btnKendall,
      MyCustomButton btnKohli, MyCustomButton btnMessi,
      MyCustomButton btnMom, MyCustomButton btnNadal,
      MyCustomButton btnRoman, MyCustomButton btnRonaldo,
      MyCustomButton btnUndertaker, ConstraintLayout constrainBottomCeleb,
      Guideline guidelineCeleb, Guideline horGl1, Guideline horGl2,
      NativeAdMediaView nativeAdCelebrity, RelativeLayout rel,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.btnBaber = btnBaber;
    this.btnBiden = btnBiden;
    this.btnBoyfriend = btnBoyfriend;
    this.btnDad = btnDad;
    this.btnDeepika = btnDeepika;
    this.btnDicaprio = btnDicaprio;
    this.btnFederer = btnFederer;
    this.btnGirlfriend = btnGirlfriend;
    this.btnKendall = btnKendall;
    this.btnKohli = btnKohli;
    this.btnMessi = btnMessi;
    this.btnMom = btnMom;
    this.btnNadal = btnNadal;
    this.btnRoman = btnRoman;
    this.btnRonaldo = btnRonaldo;
    this.btnUndertaker = btnUndertaker;
    this.constrainBottomCeleb = constrainBottomCeleb;
    this.guidelineCeleb = guidelineCeleb;
    this.horGl1 = horGl1;
    this.horGl2 = horGl2;
    this.nativeAdCelebrity = nativeAdCelebrity;
    this.rel = rel;
    this.toolbar = toolbar;
  }

  /**
   * Gives back the view that bind received, which is the inflated root when the instance came from
   * inflate.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attachment, so the root's layout
   * params come only from the layout itself.
   */
  public static CelebritiesSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CelebritiesSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater take layout params from
    // parent, yet it returns the layout's own root; attaching happens separately on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_celebraities_select, parent, false);
    // A null parent combined with attachToParent set to true fails at addView, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands off to bind, so inflated trees go through the same id checks as trees built elsewhere.
    return bind(root);
  }

  /**
   * Checks are made in the order of the lookups below, starting with bannerAd and ending with
   * toolbar. rootView has to be a ConstraintLayout; any other type passes the lookups but then
   * throws ClassCastException at the constructor call.
   */
  public static CelebritiesSelectBinding bind(View rootView) {
    int id;
    // Each failed lookup leaves this labeled block with id still set to the view just searched
    // for, so the code after the block knows which view was missing without a second search.
    missingId: {
      // The banner is checked first, so when it and a button are both missing, the exception names
      // the banner.
      id = R.id.bannerAd;
      AdaptiveBannerView bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.btn_baber;
      MyCustomButton btnBaber = ViewBindings.findChildViewById(rootView, id);
      if (btnBaber == null) {
        break missingId;
      }

      id = R.id.btn_biden;
      MyCustomButton btnBiden = ViewBindings.findChildViewById(rootView, id);
      if (btnBiden == null) {
        break missingId;
      }

      id = R.id.btn_boyfriend;
      MyCustomButton btnBoyfriend = ViewBindings.findChildViewById(rootView, id);
      if (btnBoyfriend == null) {
        break missingId;
      }

      id = R.id.btn_dad;
      MyCustomButton btnDad = ViewBindings.findChildViewById(rootView, id);
      if (btnDad == null) {
        break missingId;
      }

      id = R.id.btn_deepika;
      MyCustomButton btnDeepika = ViewBindings.findChildViewById(rootView, id);
      if (btnDeepika == null) {
        break missingId;
      }

      id = R.id.btn_dicaprio;
      MyCustomButton btnDicaprio = ViewBindings.findChildViewById(rootView, id);
      if (btnDicaprio == null) {
        break missingId;
      }

      id = R.id.btn_federer;
      MyCustomButton btnFederer = ViewBindings.findChildViewById(rootView, id);
      if (btnFederer == null) {
        break missingId;
      }

      id = R.id.btn_girlfriend;
      MyCustomButton btnGirlfriend = ViewBindings.findChildViewById(rootView, id);
      if (btnGirlfriend == null) {
        break missingId;
      }

      id = R.id.btn_kendall;
      MyCustomButton btnKendall = ViewBindings.findChildViewById(rootView, id);
      if (btnKendall == null) {
        break missingId;
      }

      id = R.id.btn_kohli;
      MyCustomButton btnKohli = ViewBindings.findChildViewById(rootView, id);
      if (btnKohli == null) {
        break missingId;
      }

      id = R.id.btn_messi;
      MyCustomButton btnMessi = ViewBindings.findChildViewById(rootView, id);
      if (btnMessi == null) {
        break missingId;
      }

      id = R.id.btn_mom;
      MyCustomButton btnMom = ViewBindings.findChildViewById(rootView, id);
      if (btnMom == null) {
        break missingId;
      }

      id = R.id.btn_nadal;
      MyCustomButton btnNadal = ViewBindings.findChildViewById(rootView, id);
      if (btnNadal == null) {
        break missingId;
      }

      id = R.id.btn_Roman;
      MyCustomButton btnRoman = ViewBindings.findChildViewById(rootView, id);
      if (btnRoman == null) {
        break missingId;
      }

      id = R.id.btn_ronaldo;
      MyCustomButton btnRonaldo = ViewBindings.findChildViewById(rootView, id);
      if (btnRonaldo == null) {
        break missingId;
      }

      id = R.id.btn_undertaker;
      MyCustomButton btnUndertaker = ViewBindings.findChildViewById(rootView, id);
      if (btnUndertaker == null) {
        break missingId;
      }

      id = R.id.constrain_bottom_celeb;
      ConstraintLayout constrainBottomCeleb = ViewBindings.findChildViewById(rootView, id);
      if (constrainBottomCeleb == null) {
        break missingId;
      }

      id = R.id.guideline_celeb;
      Guideline guidelineCeleb = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCeleb == null) {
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

      id = R.id.native_ad_celebrity;
      NativeAdMediaView nativeAdCelebrity = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCelebrity == null) {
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

      // Reached only when all twenty-four lookups returned a view; nothing is constructed
      // otherwise.
      return new CelebritiesSelectBinding((ConstraintLayout) rootView, bannerAd, btnBaber, btnBiden,
          btnBoyfriend, btnDad, btnDeepika, btnDicaprio, btnFederer, btnGirlfriend, btnKendall,
          btnKohli, btnMessi, btnMom, btnNadal, btnRoman, btnRonaldo, btnUndertaker,
          constrainBottomCeleb, guidelineCeleb, horGl1, horGl2, nativeAdCelebrity, rel, toolbar);
    }
    // getResourceName maps the numeric id back to a package:type/entry name. If btn_messi were the
    // first absent view, the message would end in id/btn_messi rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

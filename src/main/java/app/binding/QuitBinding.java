/*
 * View-binding holder for the activity_quit layout, rooted at a ConstraintLayout. inflate inflates
 * the layout and passes the root to bind. bind looks up seven required children by id and throws a
 * NullPointerException naming the first missing id. Otherwise it builds the holder, with each view
 * in a public final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fakecallbycelebritieswithvoicerecording.R;

public final class QuitBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnQuit;

  @NonNull
  public final Button btnRateUs;

  @NonNull
  public final ImageView imgFlash;

  @NonNull
  public final ImageView imgUnseen;

  @NonNull
  public final ImageView quoteIcon;

  @NonNull
  public final TextView textView4;

  /**
   * Called only from bind, once all seven lookups have succeeded.
   */
  private QuitBinding(@NonNull ConstraintLayout root, @NonNull Button btnCancel,
      @NonNull Button btnQuit, @NonNull Button btnRateUs, @NonNull ImageView imgFlash,
      @NonNull ImageView imgUnseen, @NonNull ImageView quoteIcon, @NonNull TextView textView4) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnQuit = btnQuit;
    this.btnRateUs = btnRateUs;
    this.imgFlash = imgFlash;
    this.imgUnseen = imgUnseen;
    this.quoteIcon = quoteIcon;
    this.textView4 = textView4;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here, and attaching is done by hand below. A null parent
    // with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still set to the failed id, and checking stops at the first
    // failure.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_quit;
      Button btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.btn_rate_us;
      Button btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.img_flash;
      ImageView imgFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgFlash == null) {
        break missingId;
      }

      id = R.id.img_unseen;
      ImageView imgUnseen = ViewBindings.findChildViewById(rootView, id);
      if (imgUnseen == null) {
        break missingId;
      }

      id = R.id.quote_icon;
      ImageView quoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (quoteIcon == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById searches only below
      // rootView. A root of another type throws ClassCastException.
      return new QuitBinding((ConstraintLayout) rootView, btnCancel, btnQuit, btnRateUs, imgFlash,
          imgUnseen, quoteIcon, textView4);
    }
    // Turns the failed id into its resource name. For example, if only textView4 is missing, the
    // message names the textView4 entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Declares the ringtone layout's views as final public fields, each set once by the constructor. A
 * subclass calls the constructor with views it has already located. Parameters run in alphabetical
 * order of their names rather than in layout order.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.example.fakecallbycelebritieswithvoicerecording.AdaptiveBannerView;
import com.lw.internalmarkiting.ui.view.NativeAdMediaView;

public abstract class RingtoneBindingBase extends ViewDataBinding {
    public final AdaptiveBannerView bannerAd;

    public final Button btnPlay;

    public final Button btnSelect;

    public final Button btnStop;

    public final Guideline horiGl1;

    public final Guideline horiGl2;

    public final ConstraintLayout layoutSelect;

    public final NativeAdMediaView nativeSetting;

    public final RadioGroup radioGroup;

    public final MaterialRadioButton rdCat;

    public final MaterialRadioButton rdCustom;

    public final MaterialRadioButton rdDog;

    public final MaterialRadioButton rdFraud;

    public final MaterialRadioButton rdGirlfriend;

    public final MaterialRadioButton rdHitMyCar;

    public final MaterialRadioButton rdPizza;

    public final MaterialRadioButton rdQuarantine;

    public final RelativeLayout rel;

    public final Toolbar toolbar;

    public final TextView pathText;

    /**
     * Parameters are positional, and many share a type, such as the eight MaterialRadioButton in a
     * row. A caller that passes them in another order compiles but assigns the wrong buttons.
     */
    protected RingtoneBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AdaptiveBannerView bannerAd, Button btnPlay, Button btnSelect, Button btnStop,
            Guideline horiGl1, Guideline horiGl2, ConstraintLayout layoutSelect,
            NativeAdMediaView nativeSetting, RadioGroup radioGroup, MaterialRadioButton rdCat,
            MaterialRadioButton rdCustom, MaterialRadioButton rdDog, MaterialRadioButton rdFraud,
            MaterialRadioButton rdGirlfriend, MaterialRadioButton rdHitMyCar,
            MaterialRadioButton rdPizza, MaterialRadioButton rdQuarantine, RelativeLayout rel,
            Toolbar toolbar, TextView txtPath) {
        // ViewDataBinding receives the local field count; RingtoneBinding passes 0 because it
        // observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerAd = bannerAd;
        this.btnPlay = btnPlay;
        this.btnSelect = btnSelect;
        this.btnStop = btnStop;
        this.horiGl1 = horiGl1;
        this.horiGl2 = horiGl2;
        this.layoutSelect = layoutSelect;
        this.nativeSetting = nativeSetting;
        this.radioGroup = radioGroup;
        this.rdCat = rdCat;
        this.rdCustom = rdCustom;
        this.rdDog = rdDog;
        this.rdFraud = rdFraud;
        this.rdGirlfriend = rdGirlfriend;
        this.rdHitMyCar = rdHitMyCar;
        this.rdPizza = rdPizza;
        this.rdQuarantine = rdQuarantine;
        this.rel = rel;
        this.toolbar = toolbar;
        // pathText takes txtPath, the only parameter whose name differs from its field.
        this.pathText = txtPath;
    }
}

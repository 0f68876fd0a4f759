/*
 * Generic activity base: a subclass names its layout and its binding type, and binding and
 * activity are both set before initViews runs.
 */
package base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.example.fakecallbycelebritieswithvoicerecording.DataBinderMapperImpl;

/**
 * Inflates getLayoutId(), takes its binding from the app's DataBinderMapperImpl (the layout root
 * must carry the tag "layout/NAME_0"), shows it, and then calls initViews().
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {

  protected T binding;
  protected Activity activity;

  protected abstract int getLayoutId();

  public abstract void initViews();

  @Override
  @SuppressWarnings("unchecked")
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activity = this;
    // getLayoutId() is called here and again on the next line, so it must return the same id both
    // times.
    View root = getLayoutInflater().inflate(getLayoutId(), null);
    // The cast is unchecked, so a binding class other than T fails only where a subclass uses
    // binding.
    binding = (T) new DataBinderMapperImpl().getDataBinder(null, root, getLayoutId());
    setContentView(binding.getRoot());
    // Runs last, once the views are on screen, so initViews can use binding.
    initViews();
  }
}

/*
 * Lets the data binding runtime build bindings for six layouts. Each layout resource id maps to a
 * local index from 1 to 6. The inflated view's tag must match "layout/<name>_0", and the matching
 * binding class is then constructed. Two further mappers are returned from collectDependencies, so
 * the runtime can consult them as well.
 */
package com.example.fakecallbycelebritieswithvoicerecording;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.CallLogBinding;
import app.binding.CallingBinding;
import app.binding.DialpadBinding;
import app.binding.RingtoneBinding;
import app.binding.ThemeBinding;
import binding.WhatsAppCallBinding;
import com.fakecallbycelebritieswithvoicerecording.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Sized for its six entries. Any layout id not put here reads back as 0, the SparseIntArray
     * default.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(6);

    static {
        layoutIdMap.put(R.layout.activity_audio_list, 1);
        layoutIdMap.put(R.layout.activity_call_log, 2);
        layoutIdMap.put(R.layout.activity_dailer, 3);
        layoutIdMap.put(R.layout.activity_dial_call, 4);
        layoutIdMap.put(R.layout.activity_theme, 5);
        layoutIdMap.put(R.layout.activity_whats_app_call, 6);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The two mappers returned here are the other mappers the data binding runtime also uses.
        List<DataBinderMapper> list = new ArrayList<>(2);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.lw.internalmarkiting.DataBinderMapperImpl());
        return list;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The > 0 check relies on the 0 default for unknown layouts, which fall through to a null
        // result. For example, R.layout.activity_theme maps to 5. Its view then needs the tag
        // "layout/activity_theme_0" and gets a ThemeBinding.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/activity_audio_list_0".equals(tag)) {
                        return new RingtoneBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_audio_list is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_call_log_0".equals(tag)) {
                        return new CallLogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_call_log is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_dailer_0".equals(tag)) {
                        return new DialpadBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dailer is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_dial_call_0".equals(tag)) {
                        return new CallingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dial_call is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_theme_0".equals(tag)) {
                        return new ThemeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_theme is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/activity_whats_app_call_0".equals(tag)) {
                        return new WhatsAppCallBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_whats_app_call is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The multi-view form only checks that the first view has a tag, then returns null for
        // every layout.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

}

/*
 * Shows the stored call log in a RecyclerView and clears it on request. The log is read from Room
 * through CallLogViewModel's observable list. Each emission of that list either builds a new
 * adapter or, when the list is empty, hides the list and shows the empty-state text. Back presses
 * use the callback built by PrankAssets.createBackCallback.
 */
package com.example.fakecallbycelebritieswithvoicerecording.Activities;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.CallLogBindingBase;
import app.belsanix.CallLogAdapter;
import app.belsanix.PrankAssets;

import com.example.fakecallbycelebritieswithvoicerecording.RoomDB.CallDetails;
import com.example.fakecallbycelebritieswithvoicerecording.RoomDB.CallLogRepository;
import com.example.fakecallbycelebritieswithvoicerecording.RoomDB.CallLogViewModel;
import com.fakecallbycelebritieswithvoicerecording.R;

import java.util.List;

import base.BaseActivity;

public class CallLogActivity extends BaseActivity<CallLogBindingBase> {
    private CallLogAdapter callLogAdapter;

    private void onBackClicked(View v) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Runs on every emission of the observed list; a new adapter replaces the old one each time
     * rather than updating it.
     */
    private void showCallLogs(List<CallDetails> logs) {
        if (logs.size() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataText.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.noDataText.setVisibility(View.GONE);
            callLogAdapter = new CallLogAdapter(getApplicationContext(), logs);
            binding.recyclerView.setAdapter(callLogAdapter);
        }
    }

    private void clearLogs(View v) {
        // A repository is built per tap; the screen changes only if the observed list emits again
        // after clearAll.
        CallLogRepository repository = new CallLogRepository(activity);
        repository.clearAll();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_log;
    }

    @Override
    public void initViews() {
        // Bind the recycler with the Room-backed log list, observed through the view model.
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);

        // Fixed size lets RecyclerView skip re-measuring itself when the adapter contents change.
        binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        CallLogViewModel callLogViewModel = new ViewModelProvider(this)
                .get(CallLogViewModel.class);
        // Observed with this activity as lifecycle owner, so updates only arrive while it is
        // active and stop once it is destroyed.
        callLogViewModel.getCallLogs().observe(this, this::showCallLogs);

        binding.btnDeleteLog.setOnClickListener(this::clearLogs);
        getOnBackPressedDispatcher().addCallback(this, PrankAssets.createBackCallback(true, activity));
    }

}

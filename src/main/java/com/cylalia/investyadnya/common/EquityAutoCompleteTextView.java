/*
 * Server-backed equity auto-complete. Each text change stores the text and reschedules one shared
 * Runnable on a Handler, so only the last change within SEARCH_DELAY triggers a search. The
 * Runnable searches only when at least two characters are present. The Retrofit callback then
 * refills the suggestion list, installs a new adapter and opens the dropdown. Back while the
 * dropdown is showing first hides the keyboard and keeps the dropdown open.
 */
package com.cylalia.investyadnya.common;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.cylalia.investyadnya.model.EquityStock;
import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Auto-complete field that searches equities on the server once typing pauses for SEARCH_DELAY
 * milliseconds.
 */
public class EquityAutoCompleteTextView extends AutoCompleteTextView {
    Context mContext;
    /**
     * Reused across responses: it is cleared and refilled, then wrapped in a new ArrayAdapter each
     * time.
     */
    List<String> options = new ArrayList<>();
    ArrayAdapter<String> adapter;
    Handler handler;
    String searchString = "";
    int SEARCH_DELAY = 1000;

    /**
     * Reads searchString when it fires rather than when it was posted, so it searches the latest
     * text.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (searchString.length() > 1) {
                loadEquityList(searchString);
            }
        }
    };

    public EquityAutoCompleteTextView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public EquityAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public EquityAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public EquityAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    void init() {
        setSingleLine(true);
        // The no-argument Handler binds to the looper of the thread creating the view, normally
        // the UI thread, where the delayed search then runs.
        handler = new Handler();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // Picking a suggestion sets the text itself; returning here keeps that from starting a new
        // search.
        if (isPerformingCompletion()) {
            return;
        }

        if (text.length() == 0) {
            return;
        } else {
            searchString = text.toString();

            // Debounce: search only after typing pauses
            if (handler != null && runnable != null) {
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, SEARCH_DELAY);
            }

        }

    }

    @Override
    public AdapterView.OnItemSelectedListener getOnItemSelectedListener() {
        // Any call to this getter, including one from the framework, closes the dropdown as a side
        // effect.
        dismissDropDown();
        return super.getOnItemSelectedListener();
    }

    public void loadEquityList(String searchString) {
        try {
            HashMap<String, String> headerOptionMap = SharedPreferenceController.getInstance().getLoginHeader(mContext);
            Call<List<EquityStock>> call = ApiClient.get().searchEquity(headerOptionMap, searchString);
            call.enqueue(new Callback<List<EquityStock>>() {
                @Override
                public void onResponse(Call<List<EquityStock>> call, Response<List<EquityStock>> response) {
                    // A response without a body, such as an error status, leaves the current
                    // suggestions untouched.
                    if (response.body() != null) {
                        options.clear();
                        for (EquityStock equityStock : response.body()) {
                            options.add(equityStock.getStockName());
                        }
                        adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, options);
                        setAdapter(adapter);
                        showDropDown();
                    }
                }

                @Override
                public void onFailure(Call<List<EquityStock>> call, Throwable t) {
                    // The list is not cleared on failure; the adapter is only refreshed with its
                    // existing items.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        } catch (Exception ex) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && this.isPopupShowing()) {
            InputMethodManager imm = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // hideSoftInputFromWindow returns true only if the keyboard was actually showing. So
            // the first Back hides the keyboard and keeps the dropdown, and a later Back gets the
            // default handling.
            if (imm.hideSoftInputFromWindow(this.findFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)) {
                return true;
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

}

package com.cylalia.investyadnya.common;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.cylalia.investyadnya.model.MutualFundsAndNav;
import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Search box that asks the server for fund names after typing pauses and shows the returned names
 * in a dropdown.
 */
public class FundNameAutoCompleteTextView extends AutoCompleteTextView {
    Context mContext;
    ArrayAdapter<String> adapter;
    List<String> options = new ArrayList<String>();
    String searchString = "";
    Handler handler;
    int SEARCH_DELAY = 1000;
    /**
     * Debounced search body; runs on the handler's thread SEARCH_DELAY ms after the last keystroke.
     * Only queries of two or more characters reach the server.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (searchString.length() > 1) {
                loadFundList(searchString);
            }
        }
    };

    public FundNameAutoCompleteTextView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public FundNameAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public FundNameAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public FundNameAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    /**
     * Shared by every constructor. The adapter is built over the live options list and is built
     * again over it whenever a server response refills options.
     */
    void init() {
        this.setSingleLine(true);
        handler = new Handler();
        adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, options);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // Picking a dropdown entry writes its text into the field; skipping here keeps that from
        // starting a new search.
        if (isPerformingCompletion()) {
            return;
        }

        // An emptied field leaves the last searchString and any pending search as they are.
        if (text.length() == 0) {
            return;
        }
        searchString = text.toString();

        // Dropping the pending runnable before posting again restarts the 1000 ms wait, so a run
        // of keystrokes sends one request.
        if(handler != null && runnable != null){
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable,SEARCH_DELAY);
        }
    }

    /**
     * Replaces the dropdown with the fund names the server returns for name. A response with no
     * body changes nothing.
     */
    public void loadFundList(String name){
        try {
            HashMap<String, String> mAuthHeader = SharedPreferenceController.getInstance().getLoginHeader(mContext);
            ApiClient.get().searchMutualFunds(mAuthHeader,name).enqueue(new Callback<List<MutualFundsAndNav>>() {
                @Override
                public void onResponse(Call<List<MutualFundsAndNav>> call, Response<List<MutualFundsAndNav>> response) {
                    if(response.body() != null){
                        // options is cleared and refilled in place, then a fresh adapter is built
                        // over it, since a filtered adapter keeps its own copies of the list.
                        options.clear();
                        for (MutualFundsAndNav mutualFundsAndNav:response.body()){
                            options.add(mutualFundsAndNav.getMfName());
                        }
                        adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, options);
                        setAdapter(adapter);
                        showDropDown();
                    }
                }

                @Override
                public void onFailure(Call<List<MutualFundsAndNav>> call, Throwable t) {
                    adapter.notifyDataSetChanged();
                }
            });
        }
        catch (Exception e){
            e.printStackTrace();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // With the dropdown open, back first tries to hide the keyboard; if the keyboard was
        // hidden the key is consumed, otherwise back goes on as normal.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (this.isPopupShowing()) {

                // Escape early if the back key was pressed and the auto complete dropdown is showing.
                // Hide the IME in use and then consume the event.

                InputMethodManager imm = (InputMethodManager) this.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);

                if (imm.hideSoftInputFromWindow(this.findFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)) {
                    return true;
                }
            }

            return super.onKeyPreIme(keyCode, event);
        }

        // let the event go through super.
        return super.onKeyPreIme(keyCode, event);
    }

}

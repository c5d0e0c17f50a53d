/*
 * Queries the server for subscription videos as the user types and lists the matches in a
 * dropdown. Each edit saves the text, minus leading whitespace, in searchString and restarts a
 * SEARCH_DELAY wait; the runnable then calls loadList, or clears the list for blank text. A
 * response fills optionData with server rows and options with their labels in the same order, and
 * a click maps the label back to its row for the OnItemSelected callback.
 */
package com.cylalia.investyadnya.common;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.cylalia.investyadnya.fragments.Subscription.StockSubscriptionFragment;
import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchVideoAutoCompleteTextView extends AutoCompleteTextView {
    Context mContext;
    ArrayAdapter<String> adapter;
    List<String> options = new ArrayList<String>();
    /**
     * Rows as returned by the search; element 1 of each row is the label copied into options.
     */
    List<Object[]> optionData = new ArrayList<Object[]>();
    String searchString = "";
    Handler handler;
    int SEARCH_DELAY = 1000;
    /**
     * Debounced step; for blank text it empties options only once an adapter exists, that is,
     * after a successful response.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (searchString.trim().length() >0) {
                loadList(searchString);
            }
            else{
                if(adapter != null) {
                    options.clear();
                    adapter.notifyDataSetChanged();
                    optionData.clear();
                }
            }
        }
    };

    public SearchVideoAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public SearchVideoAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public SearchVideoAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    /**
     * The fragment argument is not stored; stockSubscriptionFragment is only set through its
     * setter.
     */
    public SearchVideoAutoCompleteTextView(Context context, StockSubscriptionFragment fragment) {
        super(context);
        mContext = context;
        init();
    }

    void init() {
        this.setSingleLine(true);
        handler = new Handler();
        // onItemSelectedListener is declared further down but is already assigned here, since
        // field initializers run before the constructor body.
        setOnItemClickListener(onItemSelectedListener);
    }

    OnItemSelected onItemSelected;

    public void setItemSelected(OnItemSelected onItemSelected){
        this.onItemSelected = onItemSelected;
    }

    StockSubscriptionFragment stockSubscriptionFragment;

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        if (isPerformingCompletion()) {
            return;
        }

        // For blank text with no fragment attached, the method returns and nothing is scheduled;
        // with a fragment, onRefresh runs and a blank search is scheduled, which later clears the
        // list.
        if (text.toString().trim().length() == 0) {
            if(stockSubscriptionFragment == null){
                return;
            }
            stockSubscriptionFragment.onRefresh();
        }
    
        // Only leading whitespace is removed, so "  abc " becomes "abc ".
        searchString = text.toString().replaceFirst("^\\s*", "");

        // The checks matter when this runs from the superclass constructor, before field
        // initializers and init have set handler and runnable.
        if(handler != null && runnable != null){
            // Cancelling the pending run before posting means that typing "a", "ab", "abc" within
            // a second sends one query, for "abc".
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable,SEARCH_DELAY);
        }
    }

    public void loadList(String name){
        try {
            HashMap<String, String> mAuthHeader = SharedPreferenceController.getInstance().getLoginHeader(mContext);
            ApiClient.get().searchSubscriptionVideo(mAuthHeader, name).enqueue(new Callback<List<Object[]>>() {
                @Override
                public void onResponse(Call<List<Object[]>> call, Response<List<Object[]>> response) {

                    if(response.body() != null){
                        options.clear();
                        // optionData and options are rebuilt from the same response in the same
                        // order, which the click listener relies on.
                        optionData = response.body();
                        for (Object[] videoData:response.body()){
                            // A row shorter than two elements, or with a non-String label at index
                            // 1, throws here.
                            String option = (String)videoData[1];
                            options.add(option);
                        }

                        adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, options);
                        setAdapter(adapter);
                        showDropDown();
                    }

                }

                @Override
                public void onFailure(Call<List<Object[]>> call, Throwable t) {
                    if(adapter != null)
                        adapter.notifyDataSetChanged();
                }
            });
        }
        catch (Exception e){

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Hands the whole server row to the registered callback. The clicked label is looked up in
     * options, whose indexes line up with optionData only while both come from the same response.
     */
    AdapterView.OnItemClickListener onItemSelectedListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            if(onItemSelected != null) {
                // indexOf matches by equality, so when two rows share a label, both resolve to the
                // first row.
                int index = options.indexOf(adapterView.getItemAtPosition(i));
                if(optionData != null && index >= 0 && index < optionData.size()) {
                    onItemSelected.onSelect(optionData.get(index));
                }
            }
        }
    };


   public interface OnItemSelected{
        void onSelect(Object[] object);
    }




    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // With the dropdown open, the first back press hides the keyboard and is consumed; if
            // nothing was hidden, super handles it, and AutoCompleteTextView can then close the
            // dropdown.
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

    public StockSubscriptionFragment getStockSubscriptionFragment() {
        return stockSubscriptionFragment;
    }

    public void setStockSubscriptionFragment(StockSubscriptionFragment stockSubscriptionFragment) {
        this.stockSubscriptionFragment = stockSubscriptionFragment;
    }
}

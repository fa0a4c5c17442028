/*
 * The history lives in SPCache under "history" and is read fresh for each display and each search,
 * so this screen and SearchResultActivity see the same list. onResume reloads it, so the list
 * shows entries added on the results screen. Every search path goes through search(), which
 * updates the stored list before opening the results.
 */
package com.selsavo.user.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavo.user.R;
import com.selsavo.user.activity.BaseActivity;
import com.selsavo.user.util.SPCache;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods search: a search box and the kept history (SPCache "history", newest first, at most 15,
 * no repeats). A search or a tapped entry is recorded and opens SearchResultActivity.
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.listView)
    ListView listView;

    private List<String> historyList;
    private ArrayAdapter<String> historyAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // This is the adapter's backing list, so loadHistory changes it in place rather than
        // replacing it.
        historyList = new ArrayList<>();
        historyAdapter = new ArrayAdapter<>(this, R.layout.item_text_list, R.id.tv_title, historyList);
        listView.setAdapter(historyAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Searching an entry again moves it to the front.
                search(historyList.get(position));
            }
        });
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME search actions can arrive with a null event, so the event is checked before
                // its key code; true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search(edit_search.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadHistory();
    }

    @OnClick({R.id.tv_back, R.id.tv_search, R.id.tv_clear})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_search:
                search(edit_search.getText().toString().trim());
                break;
            case R.id.tv_clear:
                // An empty list is stored rather than removing the key.
                SPCache.saveObject(getActivity(), "history", new ArrayList<String>());
                loadHistory();
                break;
        }
    }

    /**
     * Unchecked cast of the stored value; callers treat a null result as no history.
     */
    private List<String> readHistory() {
        return (List<String>) SPCache.getObject(this, "history", new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    private void loadHistory() {
        List<String> list = readHistory();
        historyList.clear();
        if (list != null) {
            historyList.addAll(list);
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Records the keyword the same way SearchResultActivity.onSearch does, but creates the list
     * when none is stored yet, then opens the results.
     */
    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            // The box's hint text is shown as the prompt.
            showToastMsgShort(edit_search.getHint().toString());
            return;
        }
        List<String> list = readHistory();
        if (list == null) {
            list = new ArrayList<>();
        }
        // Removes an earlier copy of the keyword so it appears once.
        list.remove(keyword);
        // With 15 entries and a new keyword, the last is dropped and the new one is put first,
        // keeping 15. A repeated keyword was removed above, leaving 14, so nothing else is
        // dropped.
        if (list.size() >= 15) {
            list.remove(list.size() - 1);
        }
        list.add(0, keyword);
        // Saved before the results open, so the new keyword is already first when this screen
        // resumes.
        SPCache.saveObject(getActivity(), "history", list);
        Intent intent = new Intent(getContext(), SearchResultActivity.class);
        intent.putExtra(SearchResultActivity.KEYWORD, keyword);
        startActivity(intent);
    }

    @Override
    protected String getActivityName() {
        return "搜索";
    }

    @Override
    protected Context getContext() {
        return this;
    }
}

/*
 * The search button, the keyboard's search action and a tap on a history tag all end in
 * searchAction, which finishes the activity on any non-empty term. Deleting a tag removes its
 * record and redraws the whole tag list from the manager.
 */
package com.galletec.chliulanqichbb.fragment

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import com.galletec.chliulanqichbb.databinding.FragmentHomesearchBinding
import com.galletec.chliulanqichbb.fragment.historymanger.SearchHistoryAdapter
import com.galletec.chliulanqichbb.fragment.historymanger.SearchHistoryManager
import com.pelbenor.uibase.utils.YbToast

/**
 * 搜索页：输入框、搜索历史标签；搜索的词记入历史并以 "searchKey" 返回给打开它的页面。
 */
class HomeSearchFragment : WebBaseFragment<FragmentHomesearchBinding>() {

    /**
     * Lazy because requireContext() works only once the fragment is attached; first use is in
     * onFragmentCreated.
     */
    private val historyManager by lazy { SearchHistoryManager(requireContext()) }
    private lateinit var historyAdapter: SearchHistoryAdapter

    override fun onFragmentCreated() {
        super.onFragmentCreated()
        historyAdapter = SearchHistoryAdapter(
            requireContext(),
            onItemClick = { searchAction(it) },
            onDeleteClick = {
                historyManager.deleteRecord(it)
                showHistory()
            }
        )
        mViewBinding.search.setOnClickListener {
            searchAction(mViewBinding.editTextSearch.text.toString().trim())
        }
        // Only the keyboard's search action is consumed; returning false leaves other actions to
        // the default handling.
        mViewBinding.editTextSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchAction(v.text.toString().trim())
                true
            } else {
                false
            }
        }
        showHistory()
    }

    private fun showHistory() {
        historyAdapter.updateFlowLayout(mViewBinding.flowLayoutHistory, historyManager.getHistoryList())
    }

    /**
     * 记录关键词并带着 "searchKey" 关闭页面
     */
    private fun searchAction(key: String) {
        // Both text inputs are trimmed first, so whitespace-only input arrives here as empty and
        // is neither stored nor returned.
        if (key.isEmpty()) {
            YbToast.show("请输入问题或输入网址")
            return
        }
        historyManager.addSearchRecord(key)
        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("searchKey", key))
        requireActivity().finish()
    }
}

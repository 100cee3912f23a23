/*
 * Shows saved URL entries in a two-column grid. Entries can be dragged to reorder, swiped or
 * deleted through the adapter, opened in a browser, or added as blank entries from the bottom bar.
 * The in-memory items list backs MixedListAdapter and is kept in step with UrlSaveDataRepository:
 * each change edits the list, notifies the adapter and persists through a coroutine in
 * lifecycleScope. onFragmentCreated builds the list before wiring the bottom bar, so the adapter
 * exists before any add click. The companion functions open the fragment through IntentStarter,
 * optionally with a result callback.
 */
package com.galletec.chliulanqichbb.fragment

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.galletec.chliulanqichbb.BrowserActivity
import com.galletec.chliulanqichbb.MainActivity
import com.galletec.chliulanqichbb.adapter.GridSpacingItemDecoration
import com.galletec.chliulanqichbb.adapter.MixedListAdapter
import com.galletec.chliulanqichbb.adapter.TabDragCallback
import com.galletec.chliulanqichbb.databinding.FragmentWeblistBinding
import com.galletec.chliulanqichbb.sqlit.UrlSaveData
import com.galletec.chliulanqichbb.sqlit.UrlSaveDataRepository
import com.pelbenor.uibase.utils.IntentStarter
import com.pelbenor.uibase.utils.ScreenAdapterUtils
import com.pelbenor.uibase.utils.YbToast
import kotlinx.coroutines.launch

class HomeListFragment : WebBaseFragment<FragmentWeblistBinding>() {

    /**
     * Assigned in showList; moveItem and the add listener use it, so they must not run before
     * showList.
     */
    lateinit var adapter: MixedListAdapter

    val repository: UrlSaveDataRepository by lazy {
        UrlSaveDataRepository.getInstance(
            requireContext(),
        )
    }
    /**
     * The same list instance is handed to the adapter, so edits here appear once the adapter is
     * notified.
     */
    val items: MutableList<UrlSaveData> = ArrayList()

    private fun moveItem(fromPosition: Int, toPosition: Int) {
        // Indices at or past the end leave both the list and the adapter untouched; for example,
        // moving from 5 in a five-item list just returns.
        if (fromPosition >= items.size || toPosition >= items.size) {
            return
        }
        // Removing and then inserting shifts the items in between, so moving 0 to 2 in [A,B,C]
        // gives [B,C,A], which matches what notifyItemMoved expects.
        val item = items.removeAt(fromPosition)
        items.add(toPosition, item)
        adapter.notifyItemMoved(fromPosition, toPosition)
        lifecycleScope.launch {
            // Receives the already reordered list together with both indices.
            repository.swapItemsPositions(items, fromPosition, toPosition)
        }
    }


    companion object {
        fun start(any: Any) {
            IntentStarter.create(any)
                .startFragment(HomeListFragment::class.java)
        }
        fun start(any: Any, activityResultCallback:  ActivityResultCallback<ActivityResult>) {
            IntentStarter.create(any)
                .withActivityResultCallback(activityResultCallback)
                .startFragment(HomeListFragment::class.java)
        }
        /**
         * Only a RESULT_OK result with a non-null "key" string extra reaches onResult; cancelled
         * results or a missing extra are ignored without notice.
         */
        fun startResult(any: Any, onResult: (String) -> Unit,) {
            IntentStarter.create(any)
                .withActivityResultCallback { result ->
                    val data: Intent? = result.data
                    if (result.resultCode == Activity.RESULT_OK) {
                        val stringExtra = data?.getStringExtra("key")
                        if (stringExtra != null) {
                            onResult.invoke(stringExtra)
                        }
                    }
                }
                .startFragment(HomeListFragment::class.java)
        }
    }


    override fun onFragmentCreated() {
        showList()
        setUpBottomBar()
        ScreenAdapterUtils.transparentDark(requireActivity())
    }

    fun setUpBottomBar(){
        mViewBinding.bottombar.onHomeClickListener = {
            val intent = Intent(requireContext(), MainActivity::class.java)
            requireActivity().startActivity(intent)
        }
        mViewBinding.bottombar.onBackClickListener = {
            requireActivity().finish()
        }
        mViewBinding.bottombar.onAddClickListener = {

            lifecycleScope.launch {
                // New entries start with an empty url and type 1, and the item click only opens a
                // browser for type 0 with a non-empty url.
                val data = UrlSaveData(url = "", type = 1)
                val success = repository.insert(data)

                // The list grows only if insert reports success; otherwise a toast is shown and
                // nothing changes.
                if (success) {
                    items.add(data)
                    adapter.notifyDataSetChanged()
                    // 滚动到新项目
                    val lastPosition = items.size - 1
                    if (lastPosition >= 0) {
                        mViewBinding.recyclerView.scrollToPosition(lastPosition)
                    }
                } else {
                    YbToast.show("添加失败，请重试")
                }
            }
        }
    }

    fun showList() {
        val recyclerView = mViewBinding.recyclerView
        adapter = MixedListAdapter(requireContext(), items, { item, position ->
            // 删除回调
            lifecycleScope.launch {
                // The repository delete finishes before the item leaves the list; remove matches
                // the item by equality, and position is not used.
                repository.delete(item, requireContext())
                items.remove(item)
                adapter.notifyDataSetChanged()
            }
        }, { item, position ->
            if (item.type == 0 && item.url.isNotEmpty()) {
                BrowserActivity.start(requireContext(),item.url)
            }
        })


        // 使用GridLayoutManager实现两列布局
        val layoutManager = GridLayoutManager(requireContext(), 2)
        //预留item显示大小位置
        recyclerView.addItemDecoration(GridSpacingItemDecoration(2, 15, true))
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        loadItems()
        val callback = TabDragCallback(
            { fromPosition, toPosition ->
                moveItem(fromPosition, toPosition)
                true
            },
            { position ->
                // 删除当前item
                val item = items[position]
                lifecycleScope.launch {
                    repository.delete(item, requireContext())
                    items.remove(item)
                    adapter.notifyDataSetChanged()
                }
            },
        )

        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(recyclerView)

    }


    fun loadItems() {
        // The list is cleared at once, but the adapter is notified only after loading ends; a null
        // or empty result leaves it empty.
        items.clear()

        lifecycleScope.launch {
            val newItems = repository.allBooks()
            if (!newItems.isNullOrEmpty()) {
                items.addAll(newItems)
            }
            adapter.notifyDataSetChanged()
            val lastPosition = items.size - 1
            // An empty list gives -1 here, so no scroll happens.
            if (lastPosition >= 0) {
                mViewBinding.recyclerView.scrollToPosition(lastPosition)
            }

        }

    }


}

/*
 * Pages the member's past classes from the server into a Paging-library PagedList. Each load
 * builds a GET url from the profile id, page index and size, runs ServerJSONAsyncTask with
 * PastClassesParser and passes the parsed list to a callback. Pages are numbered from 1, and a
 * page shorter than PAGE ends paging. listing() ties together a factory, error and availability
 * LiveData shared by every source it creates, and a refresh lambda.
 */
package com.zalbemex.burn.models

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import com.zalbemex.burn.asynctask.IAsyncCaller
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask
import com.zalbemex.burn.parser.PastClassesParser
import com.zalbemex.burn.utils.APIConstants
import com.zalbemex.burn.utils.APIUrls
import com.zalbemex.burn.utils.Constants
import com.zalbemex.burn.utils.PrefsHelper
import com.zalbemex.burn.utils.Utility

/** The member's past classes, a page (Constants.PAGE_SIZE classes) per request, newest first. */
class PastClassesDataSource(
    private val context: Context,
    private val isApiError: MutableLiveData<Boolean>,
    private val isPastClassesAvailable: MutableLiveData<Boolean>
) : PageKeyedDataSource<Int, PastClassesModel>() {

    /**
     * A failed request or a result that is not a PastClassesListModel posts isApiError true and
     * delivers an empty list, so paging ends quietly instead of throwing.
     */
    private fun load(page: Int, size: Int, done: (List<PastClassesModel>) -> Unit) {
        val url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(context) +
                "/pastclasses?" + Constants.PAGE_INDEX + "=" + page + "&" + Constants.PAGE_SIZE + "=" + size
        Utility.execute(ServerJSONAsyncTask(context, null, false, url, null, APIConstants.REQUEST_TYPE.GET, object : IAsyncCaller {
            override fun onComplete(model: Model?) {
                val list = (model as? PastClassesListModel)?.pastClasses
                isApiError.postValue(list == null)
                done(list ?: emptyList())
            }
        }, PastClassesParser()))
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, PastClassesModel>) {
        // Asks for page 1: a short result such as 7 classes sets the next key to null and stops,
        // while a full 10 sets it to 2.
        load(1, PAGE) { list ->
            isPastClassesAvailable.postValue(list.isNotEmpty())
            callback.onResult(list, null, if (list.size < PAGE) null else 2)
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, PastClassesModel>) {
        // The next key is params.key + 1 only after a full page, so page 2 with 4 classes is the
        // last one.
        load(params.key, PAGE) { list -> callback.onResult(list, if (list.size < PAGE) null else params.key + 1) }
    }

    /**
     * Left empty because loadInitial passes null as the previous key, so no earlier page is ever
     * requested.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, PastClassesModel>) {
    }

    companion object {
        const val PAGE = 10

        /** The listing the profile's past-classes tab shows; refresh() reloads it from the first page. */
        @JvmStatic
        fun listing(context: Context): PastClassesListing<PastClassesModel> {
            val isApiError = MutableLiveData<Boolean>()
            val isAvailable = MutableLiveData<Boolean>()
            var current: PastClassesDataSource? = null
            val factory = object : DataSource.Factory<Int, PastClassesModel>() {
                override fun create(): DataSource<Int, PastClassesModel> =
                    PastClassesDataSource(context, isApiError, isAvailable).also { current = it }
            }
            val config = PagedList.Config.Builder().setPageSize(PAGE).setInitialLoadSizeHint(PAGE).setEnablePlaceholders(false).build()
            // refresh invalidates only the source the factory created most recently, which makes
            // the factory build a new one starting again at page 1.
            return PastClassesListing(LivePagedListBuilder(factory, config).build(), isApiError, isAvailable) { current?.invalidate() }
        }
    }
}

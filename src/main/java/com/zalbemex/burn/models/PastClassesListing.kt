package com.zalbemex.burn.models

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

data class PastClassesListing<T>(
    // the LiveData of paged lists for the UI to observe
    val pagedList: LiveData<PagedList<T>>,
    val isApiError: LiveData<Boolean>,
    val isPastClassesAvailable: LiveData<Boolean>,

    // refreshes the whole data.
    val refresh: () -> Unit
)

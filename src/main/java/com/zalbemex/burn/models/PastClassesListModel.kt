package com.zalbemex.burn.models

/** One page of the member's past classes, as PastClassesParser reads it. */
class PastClassesListModel(val pastClasses: List<PastClassesModel>) : Model() {
    init {
        isSuccess = true
    }
}

/*
 * A concrete list type that gives Gson a non-generic target class for parsing arrays of past
 * classes.
 */
package com.zalbemex.burn.parser

import com.zalbemex.burn.models.PastClassesModel

internal class ItemList : ArrayList<PastClassesModel>()

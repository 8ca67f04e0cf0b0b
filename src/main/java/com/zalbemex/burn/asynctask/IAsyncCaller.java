/*
 * Callback through which a finished request hands back its Model, which may be null.
 */
package com.zalbemex.burn.asynctask;

import com.zalbemex.burn.models.Model;

public interface IAsyncCaller {
	public void onComplete(Model model);
}

// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): the request maker the SDK uses, held in INSTANCE.
package com.valtator.request;

import androidx.lifecycle.MutableLiveData;

public interface RequestProvider {
    MutableLiveData<RequestProvider> INSTANCE = new MutableLiveData<>();
}

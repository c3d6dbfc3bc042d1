// Replacement for the BLE library com.inuker.bluetooth.library: only the members this app calls.
package com.inuker.bluetooth.library.search.response;

import com.inuker.bluetooth.library.search.SearchResult;

public interface SearchResponse {
    void onSearchStarted();

    /** Called for every advertisement heard, so a device can be reported more than once. */
    void onDeviceFounded(SearchResult device);

    /** The search ran its full length. */
    void onSearchStopped();

    /** The search was ended early by stopSearch. */
    void onSearchCanceled();
}

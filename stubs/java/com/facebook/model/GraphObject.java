// Stand-in for the Facebook SDK 3.x: a Graph API object.
package com.facebook.model;

import java.util.Map;

public interface GraphObject {
    Map<String, Object> asMap();
}

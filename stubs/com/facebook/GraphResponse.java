// Stand-in for the Facebook SDK (a host SDK that is not served): the response of a Graph request.
package com.facebook;

public class GraphResponse {
}

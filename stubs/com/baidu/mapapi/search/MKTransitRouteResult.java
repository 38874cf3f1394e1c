// Stand-in for Baidu's search service, whose server is not here: a result this app never asks for.
package com.baidu.mapapi.search;

public class MKTransitRouteResult {
}

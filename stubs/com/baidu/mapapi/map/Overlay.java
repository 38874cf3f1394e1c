// Stand-in for Baidu's map SDK, a renderer that is not rebuilt here: a layer the map keeps.
package com.baidu.mapapi.map;

public class Overlay {
}

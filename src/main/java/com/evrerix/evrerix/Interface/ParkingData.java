/*
 * Holds one parking lot's details, coordinates and distance, and sorts instances by distance,
 * nearest first.
 */
package com.evrerix.evrerix.Interface;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class ParkingData implements Comparable<ParkingData>{
    public String id;
    public String name;
    public String address;
    public String mainRoad;
    public String nearSide;
    public String farSide;

    public Integer status;
    public String feeType;
    public String feeText;

    public GeoPoint location;
    public Double distance;

    /**
     * Index 0 is null, so status must be 1 to 3 to get a label; any other value throws, and so
     * does a null status.
     */
    private final String[] statusStr = new String[]{null, "空", "忙", "满"};
    public String getStatusStr(){
        return statusStr[status];
    }

    @Override
    public int compareTo(ParkingData another) {
        return distance.compareTo(another.distance);
    }
}

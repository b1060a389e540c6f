/*
 * Holds campfire objects in a list that starts empty and can be read or changed from anywhere in
 * its package.
 */
package com.fensario.soulcamp.files.managers;

import com.fensario.soulcamp.utils.objects.CampfireObject;

import java.util.ArrayList;
import java.util.List;

public class CampfireManager {

    List<CampfireObject> campfires = new ArrayList<>();

    public void removeCampfire(){
        
    }

    public void addCampfire(){

    }

    public CampfireObject getCampfire(CampfireObject campfireObject){
        return null;
    }

}

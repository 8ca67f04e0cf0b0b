/*
 * Flattens a GUID location model into a list of AppIdsModel entries, one per GUID, each with its
 * configuration's app id and its facility's name and country, and returns them wrapped in another
 * AppIdsModel.
 */
package com.zalbemex.burn.utils;

import com.zalbemex.burn.models.AppIdsModel;
import com.zalbemex.burn.models.GUIDLocationModel;

import java.util.ArrayList;
import java.util.List;

public class GeneralValidations
{


    /**
     * Builds the list of app ids, location names and countries from the given GUID locations.
     */
    public AppIdsModel getAppIds(GUIDLocationModel guidModel)
    {
        AppIdsModel appIdsModel = new AppIdsModel();
        List<AppIdsModel> appIdList = new ArrayList<>();

        // An empty GUID list yields a wrapper that holds an empty list; entries keep the order of
        // the source list.
        for(int i=0;i<guidModel.getList_guids().size();i++)
        {
            AppIdsModel listObject = new AppIdsModel();
            listObject.setAppId(guidModel.getList_guids().get(i).getmGuIdConfigurationsModel().getAPPID());
            listObject.setLocationName(guidModel.getList_guids().get(i).getmFacilityModel().getFacilityName());
            listObject.setCOUNTRY(guidModel.getList_guids().get(i).getmFacilityModel().getCountry());
            appIdList.add(listObject);

        }

        appIdsModel.setList_ids(appIdList);

        return appIdsModel;

    }




}

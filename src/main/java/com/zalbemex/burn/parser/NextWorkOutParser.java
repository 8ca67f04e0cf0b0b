/*
 * Maps the JSON object for a single scheduled workout onto a NextWorkoutModel, with one setter per
 * upper-case key. Success is set to true as soon as the body parses as a JSON object, and set back
 * to false only if parsing throws a JSONException. Missing keys do not fail the parse, because
 * each opt* call substitutes a default. Callers must therefore treat zero, empty and false values
 * as possibly absent.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.NextWorkoutModel;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class NextWorkOutParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        NextWorkoutModel nextWorkoutModel = new NextWorkoutModel();

        // For a null or empty response nothing is parsed and setSuccess is never called, so the
        // model keeps whatever success state its constructor leaves.
        if (!Utility.isValueNullOrEmpty(response)) {
            try {

                // The constructor is the only call in this block that can throw JSONException;
                // once it succeeds, every opt* lookup below returns a default instead of throwing.
                JSONObject MainObject = new JSONObject(response);
                nextWorkoutModel.setSuccess(true);
                // optInt returns 0 when the key is absent or its value cannot be coerced, so an id
                // of 0 means no usable id was sent.
                nextWorkoutModel.setAPPOINTMENTID(MainObject.optInt("APPOINTMENTID"));
                nextWorkoutModel.setNAME(MainObject.optString("NAME"));
                nextWorkoutModel.setFACILITYLOCATIONID(MainObject.optInt("FACILITYLOCATIONID"));
                nextWorkoutModel.setACTIVITYID(MainObject.optInt("ACTIVITYID"));
                // ACTIVE defaults to true rather than false, so a response that omits it still
                // yields an active workout.
                nextWorkoutModel.setACTIVE(MainObject.optBoolean("ACTIVE", true));
                nextWorkoutModel.setAPPOINTMENTID(MainObject.optInt("APPOINTMENTID"));
                nextWorkoutModel.setDESCRIPTION(MainObject.optString("DESCRIPTION"));
                // INSTRUCTORID is read as text, unlike the numeric ids above; optString turns a
                // JSON number into its string form, e.g. 42 becomes "42".
                nextWorkoutModel.setINSTRUCTORID(MainObject.optString("INSTRUCTORID"));
                nextWorkoutModel.setSTARTDATETIME(MainObject.optString("STARTDATETIME"));
                nextWorkoutModel.setENDDATETIME(MainObject.optString("ENDDATETIME"));
                nextWorkoutModel.setEXTERNALID(MainObject.optString("EXTERNALID"));
                nextWorkoutModel.setEXTERNALIDALT(MainObject.optString("EXTERNALIDALT"));
                // ISAVAILABLE also defaults to true, while the other flags default to false when
                // missing.
                nextWorkoutModel.setISAVAILABLE(MainObject.optBoolean("ISAVAILABLE", true));
                nextWorkoutModel.setHIDDEN(MainObject.optBoolean("HIDDEN"));
                nextWorkoutModel.setISCANCELLED(MainObject.optBoolean("ISCANCELLED"));
                nextWorkoutModel.setISENROLLED(MainObject.optBoolean("ISENROLLED"));
                nextWorkoutModel.setISWAITLISTAVAILABLE(MainObject.optBoolean("ISWAITLISTAVAILABLE"));
                nextWorkoutModel.setMAXCAPACITY(MainObject.optInt("MAXCAPACITY"));
                nextWorkoutModel.setTOTALBOOKED(MainObject.optInt("TOTALBOOKED"));
                nextWorkoutModel.setTOTALBOOKEDWAITLIST(MainObject.optInt("TOTALBOOKEDWAITLIST"));
                nextWorkoutModel.setWEBBOOKED(MainObject.optInt("WEBBOOKED"));
                nextWorkoutModel.setWEBBOOKEDCAPACITY(MainObject.optInt("WEBBOOKEDCAPACITY"));
                nextWorkoutModel.setMESSAGES(MainObject.optString("MESSAGES"));
                nextWorkoutModel.setDATEMODIFIED(MainObject.optString("DATEMODIFIED"));
                nextWorkoutModel.setDATEADDED(MainObject.optString("DATEADDED"));
                nextWorkoutModel.setFACILITYLOCATIONRESOURCEID(MainObject.optInt("FACILITYLOCATIONRESOURCEID"));
                nextWorkoutModel.setDATECOMPLETED(MainObject.optString("DATECOMPLETED"));
                nextWorkoutModel.setCOLORCODE(MainObject.optInt("COLORCODE"));
                nextWorkoutModel.setADDITIONALNOTES(MainObject.optString("ADDITIONALNOTES"));
                nextWorkoutModel.setSTARTED(MainObject.optBoolean("STARTED"));
                nextWorkoutModel.setISENROLLMENT(MainObject.optBoolean("ISENROLLMENT"));
                nextWorkoutModel.setISSUBSTITUTE(MainObject.optBoolean("ISSUBSTITUTE"));
                nextWorkoutModel.setCANCELOFFSET(MainObject.optInt("CANCELOFFSET"));
                nextWorkoutModel.setPTPCOMPLETED(MainObject.optBoolean("PTPCOMPLETED"));
                nextWorkoutModel.setISAPPOINTMENT(MainObject.optBoolean("ISAPPOINTMENT"));
                nextWorkoutModel.setLOCATIONNAME(MainObject.optString("LOCATIONNAME"));
                nextWorkoutModel.setINSTRUCTORFIRSTNAME(MainObject.optString("INSTRUCTORFIRSTNAME"));
                nextWorkoutModel.setINSTRUCTORLASTNAME(MainObject.optString("INSTRUCTORLASTNAME"));
                nextWorkoutModel.setSPOTNUMBER(MainObject.optInt("SPOTNUMBER"));
                nextWorkoutModel.setACTIVITYTYPEID(MainObject.optInt("ACTIVITYTYPEID"));
                nextWorkoutModel.setACTIVITYTYPENAME(MainObject.optString("ACTIVITYTYPENAME"));
                nextWorkoutModel.setICON(MainObject.optString("ICON"));
                nextWorkoutModel.setWAITLIST(MainObject.optBoolean("WAITLIST"));
                nextWorkoutModel.setAPPICON(MainObject.optString("APPICON"));
                nextWorkoutModel.setWAITLISTPOSITION(MainObject.optInt("WAITLISTPOSITION"));

            } catch (JSONException e) {
                // A failure can only come from the constructor, so no fields were copied when
                // success is cleared.
                e.printStackTrace();
                nextWorkoutModel.setSuccess(false);
            }
        }
        return nextWorkoutModel;
    }
}

/*
 * Holds one attachment record as a plain bean: an integer AttachmentID, a java.sql.Blob of content
 * and an integer VID, each stored and returned unchanged by its own setter and getter, with no
 * checks.
 */
package com.renvenix.x431pro.module.history.model;

import com.renvenix.x431pro.module.base.BaseModel;

import java.sql.Blob;

public class HistoryAttachmentModel extends BaseModel {

    /**
     * This value matters only if BaseModel makes the class serializable, and changing it stops
     * older serialized instances from being read back.
     */
    private static final long serialVersionUID = -6643120535489943079L;

    private int AttachmentID;

    private Blob Attachment;

    private int VID;

    public void setAttachmentID(int AttachmentID) {
        this.AttachmentID = AttachmentID;
    }

    public int getAttachmentID() {
        return AttachmentID;
    }

    public void setAttachment(Blob Attachment) {
        this.Attachment = Attachment;
    }

    public Blob getAttachment() {
        return Attachment;
    }

    public void setVID(int VID) {
        this.VID = VID;
    }

    public int getVID() {
        return VID;
    }

    @Override
    public String toString() {
        // The Blob is left out, so printing never reads its content.
        return "HistoryAttachmentModel [AttachmentID=" + AttachmentID + ", VID=" + VID + "]";
    }

}

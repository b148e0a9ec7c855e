/*
 * Message listing object updates, where each update names an object type and ID and carries key,
 * value and id triples. The field names Update and Updates match their nested class names, and
 * Java keeps them apart by context.
 */
package com.melbevo.garrolin.core.core.api.dto.message;

import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.core.api.dto.MessageDTO;

import java.io.Serializable;
import java.util.List;

public class UpdateMessage extends MessageDTO implements Serializable {

  public static final String key = "Update";

  public class Updates implements Serializable {

    @SerializedName("key")
    public String key;
    @SerializedName("val")
    public String val;
    @SerializedName("id")
    public String id;
  }

  public class Update implements Serializable {

    @SerializedName("ObjectType")
    public String ObjectType;
    @SerializedName("ObjectID")
    public String ObjectID;
    @SerializedName("Updates")
    public List<Updates> Updates;
  }

  @SerializedName("Update")
  public List<Update> Update;

}

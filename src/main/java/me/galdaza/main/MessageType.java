package me.galdaza.main;

/**
 * The MessageType enum. Contains all types of messages.
 *
 */
public enum MessageType {
    /**
     * Ids run from 0 to 15 in declaration order, so each id equals ordinal(). Adding or reordering
     * a constant breaks that match unless the ids are renumbered too.
     */
    SETWARP(0, "Setwarp_Message: "),
    WARP_EXIST(1, "Warp_Exist_Message: "),
    /**
     * Each path is the key prefix, ": " included, under which Main writes the language files.
     */
    WARP(2, "Warp_Message: "),
    DELWARP(3, "Delwarp_Message: "),
    WARPLIST_HEADLINE(4, "Warplist_Headline_Message: "),
    WARPLIST_COLOR(5, "Warplist_Message_Color: "),
    UPDATE_DIRECTION(6, "Update_Direction_Message: "),
    UPDATE_NAME(7, "Update_Name_Message: "),
    UPDATE_WORLD(8, "Update_World_Message: "),
    UPDATE_LIST_HEADLINE(9, "UpdateList_Headline_Message: "),
    UPDATE_LIST_CMD1(10, "UpdateList_Cmd1_Message: "),
    UPDATE_LIST_CMD2(11, "UpdateList_Cmd2_Message: "),
    UPDATE_LIST_CMD3(12, "UpdateList_Cmd3_Message: "),
    NO_PERMISSION(13, "No_Permission_Message: "),
    NO_EXIST(14, "No_Exist_Message: "),
    NO_WORLD_EXIST(15, "No_World_Exist_Message: ");

    private final int id;
    private final String path;

    private MessageType(final int id, final String path) {
        this.id = id;
        this.path = path;
    }

    /**
     * Returns the id of the type.
     * 
     * @return id.
     */
    public int getId() {
        return id;
    }

    /**
     * Returns the path of the message.
     * 
     * @return path.
     */
    public String getPath() {
        return path;
    }
}

/*
 * Holds role data given through setters, for toString to print; only serverName has a getter.
 */
package com.u8.sdk;

/**
 * Stand-in for U8SDK's role data (a sign-in channel, not rebuilt), with the setters the activity calls.
 */
public class UserExtraData {
	private int dataType;
	private int serverID;
	private String serverName;
	private String roleID;
	private String roleName;
	private String roleLevel;

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public void setServerID(int serverID) {
		this.serverID = serverID;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	@Override
	public String toString() {
		return "dataType=" + dataType + " serverID=" + serverID + " serverName=" + serverName + " roleID=" + roleID
				+ " roleName=" + roleName + " roleLevel=" + roleLevel;
	}
}

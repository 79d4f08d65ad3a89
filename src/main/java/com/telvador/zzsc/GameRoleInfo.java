package com.telvador.zzsc;

/**
 * Gson fills these public fields from Unity's JSON, matching keys to field names exactly. Absent
 * keys stay null. Everything is a String. dataType and serverID must hold integer text, because
 * EnterGameSDK parses them with Integer.parseInt.
 */
public class GameRoleInfo {
	
	public String dataType;
	public String gameRoleBalance;
	public String gameRoleGender;
	public String gameRoleID;
	public String gameRoleLevel;
	public String gameRoleName;
	public String gameRolePower;
	public String partyId;
	public String partyName;
	public String roleCreateTime;
	public String serverID;
	public String serverName;
	public String vipLevel;
	
	
	/**
	 * 获取dataType
	 * @return
	 */
	public String getDataType() {
		return dataType;
	}
	/**
	 * 获取gameRoleBalance
	 * @return
	 */
	public String getGameRoleBalance() {
		return gameRoleBalance;
	}
	/**
	 * 获取gameRoleGender
	 * @return
	 */
	public String getGameRoleGender() {
		return gameRoleGender;
	}
	/**
	 * 获取gameRoleID
	 * @return
	 */
	public String getGameRoleID() {
		return gameRoleID;
	}
	/**
	 * 获取gameRoleLevel
	 * @return
	 */
	public String getGameRoleLevel() {
		return gameRoleLevel;
	}
	/**
	 * 获取gameRoleName
	 * @return
	 */
	public String getGameRoleName() {
		return gameRoleName;
	}
	/**
	 * 获取gameRolePower
	 * @return
	 */
	public String getGameRolePower() {
		return gameRolePower;
	}
	/**
	 * 获取partyId
	 * @return
	 */
	public String getPartyId() {
		return partyId;
	}
	/**
	 * 获取partyName
	 * @return
	 */
	public String getPartyName() {
		return partyName;
	}
	/**
	 * 获取roleCreateTime
	 * @return
	 */
	public String getRoleCreateTime() {
		return roleCreateTime;
	}
	/**
	 * 获取serverID
	 * @return
	 */
	public String getServerID() {
		return serverID;
	}
	/**
	 * 获取serverName
	 * @return
	 */
	public String getServerName() {
		return serverName;
	}
	/**
	 * 获取vipLevel
	 * @return
	 */
	public String getVipLevel() {
		return vipLevel;
	}
	/**
	 * 设置dataType
	 * @param dataType
	 */
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
	/**
	 * 设置gameRoleBalance
	 * @param gameRoleBalance
	 */
	public void setGameRoleBalance(String gameRoleBalance) {
		this.gameRoleBalance = gameRoleBalance;
	}
	/**
	 * 设置gameRoleGender
	 * @param gameRoleGender
	 */
	public void setGameRoleGender(String gameRoleGender) {
		this.gameRoleGender = gameRoleGender;
	}
	/**
	 * 设置gameRoleID
	 * @param gameRoleID
	 */
	public void setGameRoleID(String gameRoleID) {
		this.gameRoleID = gameRoleID;
	}
	/**
	 * 设置gameRoleLevel
	 * @param gameRoleLevel
	 */
	public void setGameRoleLevel(String gameRoleLevel) {
		this.gameRoleLevel = gameRoleLevel;
	}
	/**
	 * 设置gameRoleName
	 * @param gameRoleName
	 */
	public void setGameRoleName(String gameRoleName) {
		this.gameRoleName = gameRoleName;
	}
	/**
	 * 设置gameRolePower
	 * @param gameRolePower
	 */
	public void setGameRolePower(String gameRolePower) {
		this.gameRolePower = gameRolePower;
	}
	/**
	 * 设置partyId
	 * @param partyId
	 */
	public void setPartyId(String partyId) {
		this.partyId = partyId;
	}
	/**
	 * 设置partyName
	 * @param partyName
	 */
	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}
	/**
	 * 设置roleCreateTime
	 * @param roleCreateTime
	 */
	public void setRoleCreateTime(String roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}
	/**
	 * 设置serverID
	 * @param serverID
	 */
	public void setServerID(String serverID) {
		this.serverID = serverID;
	}
	/**
	 * 设置serverName
	 * @param serverName
	 */
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
	/**
	 * 设置vipLevel
	 * @param vipLevel
	 */
	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}
	
}

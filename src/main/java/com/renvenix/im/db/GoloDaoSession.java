/*
 * Gives each of the six DAOs its own copy of the master's table config and identity cache, all
 * bound to one database. The constructor clones each config, sets its identity scope type, builds
 * the DAO and registers four of them by entity class. The getters hand the DAOs to callers such as
 * GoloDBManager. clear empties every cache so that later loads read the database again.
 */
package com.renvenix.im.db;

import android.database.sqlite.SQLiteDatabase;

import com.renvenix.x431pro.module.golo.model.GoloAttentionInfo;
import com.renvenix.x431pro.module.golo.model.GoloBindInfo;
import com.renvenix.x431pro.module.golo.model.GoloRemoteOrderInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

import message.model.ChatMessage;

public class GoloDaoSession extends AbstractDaoSession {

	private final DaoConfig goloBindInfoDaoConfig;
	private final GoloBindInfoDao goloBindInfoDao;
	
	private final DaoConfig goloAttentionInfoDaoConfig;
	private final GoloAttentionInfoDao goloAttentionInfoDao;
	
	private final DaoConfig messageDaoConfig;
	private final MessageDao messageDao;
	
	private final DaoConfig goloRemoteOrderInfoDaoConfig;
	private final GoloRemoteOrderInfoDao goloRemoteOrderInfoDao;
	
	private final DaoConfig friendInfoDaoConfig;
	private final FriendInfoDao friendInfoDao;
	
	private final DaoConfig verificationInfoDaoConfig;
	private final VerificationInfoDao verificationInfoDao;

    /**
     * db is shared by every DAO here; type Session, as GoloDaoMaster.newSession passes, caches
     * entities per session.
     */
    public GoloDaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions made from the same
        // master.
        goloBindInfoDaoConfig = daoConfigMap.get(GoloBindInfoDao.class).clone();
        goloBindInfoDaoConfig.initIdentityScope(type);

        goloBindInfoDao = new GoloBindInfoDao(goloBindInfoDaoConfig, this);
       
        // registerDao lets the base session's generic insert, update, delete and load calls find
        // the DAO from an entity's class.
        registerDao(GoloBindInfo.class, goloBindInfoDao);
        
        goloAttentionInfoDaoConfig = daoConfigMap.get(GoloAttentionInfoDao.class).clone();
        goloAttentionInfoDaoConfig.initIdentityScope(type);

        goloAttentionInfoDao = new GoloAttentionInfoDao(goloAttentionInfoDaoConfig, this);
        registerDao(GoloAttentionInfo.class, goloAttentionInfoDao);
        
        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        messageDao = new MessageDao(messageDaoConfig, this);
        registerDao(ChatMessage.class, messageDao);
        
        goloRemoteOrderInfoDaoConfig = daoConfigMap.get(GoloRemoteOrderInfoDao.class).clone();
        goloRemoteOrderInfoDaoConfig.initIdentityScope(type);
        goloRemoteOrderInfoDao = new GoloRemoteOrderInfoDao(goloRemoteOrderInfoDaoConfig, this);
        
        friendInfoDaoConfig = daoConfigMap.get(FriendInfoDao.class).clone();
        friendInfoDaoConfig.initIdentityScope(type);
        // FriendInfoDao and VerificationInfoDao are not registered by class, so their entities are
        // handled only through getFriendInfoDao and getVerificationInfoDao.
        friendInfoDao = new FriendInfoDao(friendInfoDaoConfig, this);
        
        verificationInfoDaoConfig = daoConfigMap.get(VerificationInfoDao.class).clone();
        verificationInfoDaoConfig.initIdentityScope(type);
        verificationInfoDao = new VerificationInfoDao(verificationInfoDaoConfig, this);
        
        
        // The remote-order DAO is registered last, once all six DAOs exist.
        registerDao(GoloRemoteOrderInfo.class, goloRemoteOrderInfoDao);
    }
    
    
    /**
     * Drops cached entities without touching stored rows; objects already held by callers keep
     * their values, but the next load builds fresh ones.
     */
    public void clear() {
    	goloBindInfoDaoConfig.getIdentityScope().clear();
    	goloAttentionInfoDaoConfig.getIdentityScope().clear();
    	messageDaoConfig.getIdentityScope().clear();
    	goloRemoteOrderInfoDaoConfig.getIdentityScope().clear();
    	friendInfoDaoConfig.getIdentityScope().clear();
    	verificationInfoDaoConfig.getIdentityScope().clear();
    }

    public GoloBindInfoDao getBindInfoDao() {
        return goloBindInfoDao;
    }
    
    public GoloAttentionInfoDao getAttentionInfoDao() {
        return goloAttentionInfoDao;
    }
    
    public MessageDao getMessageDao() {
        return messageDao;
    }
    
    public GoloRemoteOrderInfoDao getOrderDao(){
    	return goloRemoteOrderInfoDao;
    }
    
    public FriendInfoDao getFriendInfoDao(){
    	return friendInfoDao;
    }
    
    public VerificationInfoDao getVerificationInfoDao(){
    	return verificationInfoDao;
    }
}

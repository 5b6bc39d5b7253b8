/*
 * Uses reflection to load a fixed set of native-bridge and diagnosis classes, build throwaway
 * instances of them and call selected methods on them, then asks the runtime to collect garbage
 * and run finalizers. releaseJNI is the entry point. It runs releaseObject for each class name in
 * a set order, then calls the DynamicDepot and StdJni helpers, all inside one try block. Every
 * helper builds a fresh instance with the public no-argument constructor before each call and
 * discards return values. No fields exist, so nothing is shared between calls; each method works
 * only on local references.
 */
package com.renvenix.diagnosemodule.utils;

import android.content.Context;
import android.util.Log;

import com.renvenix.diagnosemodule.DiagnoseBusiness;
import com.renvenix.diagnosemodule.bean.PageInteractiveData;
import com.renvenix.diagnosemodule.listener.OnDiagnoseDataListener;
import com.renvenix.diagnosemodule.listener.OnRemoteDiagStatusListener;
import com.renvenix.diagnosemodule.listener.OnSTDWriteConnectorDataListener;
import com.renvenix.physics.bluetooth.BluetoothManager;
import com.renvenix.physics.impl.IPhysics;
import com.mibevik.expedition.cto.CToJava;
import com.mibevik.expedition.ndk.DynamicDepot;
import com.mibevik.expedition.ndk.SearchId;
import com.mibevik.expedition.ndk.StdJni;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ClassMemoryRelease {

	/**
	 * The caller's Context supplies the class loader for every lookup. Because one try block
	 * covers all nine steps, the first exception skips every step after it, but the collection
	 * requests after the block still run.
	 */
	public void releaseJNI(Context mContext) {
		try {
			releaseObject(mContext, "com.mibevik.expedition.ndk.SearchId");
			releaseObject(mContext, "com.mibevik.expedition.ndk.DynamicDepot");
			releaseObject(mContext, "com.mibevik.expedition.ndk.StdJni");
			releaseObject(mContext, "com.mibevik.expedition.cto.CToJava");
			releaseObject(mContext, "com.renvenix.diagnosemodule.DiagnoseBusiness");
			// Worked trace: if loading DiagnoseConstants throws ClassNotFoundException, the
			// BluetoothManager step and both helper calls are skipped, control jumps to the catch
			// block, and gc plus runFinalization still execute.
			releaseObject(mContext, "com.renvenix.diagnosemodule.utils.DiagnoseConstants");
			releaseObject(mContext, "com.renvenix.physics.bluetooth.BluetoothManager");
			// These two helpers are reached only when all seven releaseObject calls above finished
			// without throwing.
			releaseDynamicDepot();
			releaseStdJni();
		} catch (Exception e) {
			// Besides the declared reflection exceptions, this catches InvocationTargetException,
			// which wraps whatever the invoked method itself threw, so a failure inside a
			// native-backed call ends up here as well.
			e.printStackTrace();
			Log.e("Sanda", "e:" + e.toString());
		}
		// Both calls are only requests to the runtime; neither guarantees that any object or
		// native resource is reclaimed at this point.
		System.gc();
		System.runFinalization();
	}

	/**
	 * Precondition: className must be a fully qualified name visible to the context's class
	 * loader, and the class must have an accessible no-argument constructor, otherwise the
	 * declared checked exceptions propagate to the caller.
	 */
	public void releaseObject(Context mContext, String className)
			throws ClassNotFoundException, InstantiationException,
			IllegalAccessException {
		ClassLoader cl = mContext.getClassLoader();
		// loadClass may initialize nothing yet; static initializers of the class run no later than
		// the newInstance call below.
		Class<?> cDiag = cl.loadClass(className);
		// The created instance is not stored, so it becomes unreachable as soon as the constructor
		// returns; any exception the constructor throws propagates through Class.newInstance.
		cDiag.newInstance();
		// getMethods lists public methods, including inherited ones, in a new array owned by this
		// call.
		Method mDiag[] = cDiag.getMethods();
		// 逐个置空方法引用
		for (int i = 0; i < mDiag.length; i++) {
			Class<?> cArray[] = mDiag[i].getParameterTypes();
			// Setting an element to null clears only this local array slot; the class and its
			// methods stay loaded.
			mDiag[i] = null;
		}
		System.gc();
	}
	/**
	 * Calls three DynamicDepot methods in a fixed order, each on its own new instance:
	 * DiagnoseMain, AutoSearchVehByVIN and OBDReadVIN. A missing method signature raises
	 * NoSuchMethodException before that call runs, and the remaining calls are then skipped.
	 */
	private void releaseDynamicDepot() throws IllegalArgumentException,
			IllegalAccessException, InvocationTargetException,
			NoSuchMethodException, InstantiationException {
		Class<?> clazz = DynamicDepot.class;
		// 获得类的public访问权限的构造方法
		Constructor<?> ctor = clazz.getConstructor();
		Object instance = ctor.newInstance();
		Method mDiagnoseMain = clazz.getMethod("DiagnoseMain");
		// A primitive int result comes back from invoke boxed as Integer, which is why the cast is
		// to Integer.
		Integer integer = (Integer) mDiagnoseMain.invoke(instance);
		
		// The constructor is looked up again and a new instance made, so each invoked method sees
		// freshly constructed state rather than whatever the previous call left behind.
		ctor=clazz.getConstructor();
		instance=ctor.newInstance();
		Method mAutoSearchVehByVIN=clazz.getMethod("AutoSearchVehByVIN",String.class,int.class);
		// The empty string and zero are passed as arguments; the zero is boxed for invoke and
		// unboxed to match the int parameter.
		String string=(String)mAutoSearchVehByVIN.invoke(instance, "",0);
		
		ctor=clazz.getConstructor();
		instance=ctor.newInstance();
		Method mOBDReadVIN=clazz.getMethod("OBDReadVIN");
		Integer integer2=(Integer) mOBDReadVIN.invoke(instance);
		// Requested after all three calls, when the three local instances are no longer needed.
		System.gc();
	}
	/**
	 * Walks through a long list of DiagnoseBusiness methods, each invoked on a newly constructed
	 * instance with empty strings, empty byte arrays, zero, true or null as arguments. Any
	 * exception aborts the rest of the list and propagates to the caller.
	 */
	private void releaseDiagnoseBusiness() throws IllegalArgumentException,
			IllegalAccessException, InvocationTargetException,
			NoSuchMethodException, InstantiationException {
		Class<?> clazz = DiagnoseBusiness.class;
		// 获得类的public访问权限的构造方法
		Constructor<?> ctor = clazz.getConstructor();
		Object instance = ctor.newInstance();
		Method mnativeInit = clazz.getMethod("nativeInit",int.class);
		mnativeInit.invoke(instance);
	
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method mfeedbackUICommand = clazz.getMethod("feedbackUICommand",String.class);
		Integer integer4 = (Integer) mfeedbackUICommand.invoke(instance, "");
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method mfeedbackCommand = clazz.getMethod("feedbackCommand",byte.class);
		mfeedbackCommand.invoke(instance, new byte[0]);
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method mfeedbackDiagDeviceData = clazz.getMethod("feedbackDiagDeviceData",byte.class);
		mfeedbackDiagDeviceData.invoke(instance, new byte[0]);
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method mforwardOldUIData = clazz.getMethod("forwardOldUIData",byte.class);
		mforwardOldUIData.invoke(instance, new byte[0]);
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method mloadSoList = clazz.getMethod("loadSoList",String.class);
		mloadSoList.invoke(instance, "");
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method mdiagFinish = clazz.getMethod("diagFinish",boolean.class);
		mdiagFinish.invoke(instance, true);
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method mgetJavaFunction = clazz.getMethod("getJavaFunction");
		mgetJavaFunction.invoke(instance);
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method mgetInstance = clazz.getMethod("getInstance",Context.class);
		mgetInstance.invoke(null,null);
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method getLocalLanguage = clazz.getMethod("getLocalLanguage");
		Integer LocalLanguage = (Integer) getLocalLanguage.invoke(instance);
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method msetDiagReportPath = clazz.getMethod("setDiagReportPath",String.class);
		// A null receiver is accepted by Method.invoke only for static methods, so this step
		// succeeds only if setDiagReportPath is static.
		msetDiagReportPath.invoke(null, "");
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method mLoadLocalSO = clazz.getMethod("LoadLocalSO");
		mLoadLocalSO.invoke(instance);
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method mLoadDynLib = clazz.getMethod("LoadDynLib",String.class);
		mLoadDynLib.invoke(instance,"");
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method msendFeedbackCommand = clazz.getMethod("sendFeedbackCommand",String.class);
		// The returned value is cast to Integer, so a non-Integer result would raise
		// ClassCastException here.
		Integer feedbackCommand = (Integer) msendFeedbackCommand.invoke(instance, "");
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method msetRemoteDiagStatusCallback = clazz.getMethod("setRemoteDiagStatusCallback",OnRemoteDiagStatusListener.class);
		msetRemoteDiagStatusCallback.invoke(instance, null);
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method msetConnectorCallback = clazz.getMethod("setConnectorCallback",OnSTDWriteConnectorDataListener.class);
		msetConnectorCallback.invoke(instance, null);
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method msetDiagnoseCallback = clazz.getMethod("setDiagnoseCallback",OnDiagnoseDataListener.class);
		msetDiagnoseCallback.invoke(instance, null);
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method msendUIData = clazz.getMethod("sendUIData",String.class);
		msendUIData.invoke(instance, "");
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method msendUIByteData = clazz.getMethod("sendUIByteData",byte.class);
		msendUIByteData.invoke(instance, new byte[0]);
		
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method msendUIDataRemote = clazz.getMethod("sendUIDataRemote",String.class);
		msendUIDataRemote.invoke(instance, "");
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method mfeekbackDataRemote = clazz.getMethod("feekbackDataRemote",String.class);
		mfeekbackDataRemote.invoke(instance, "");
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method msendSTDCommand = clazz.getMethod("sendSTDCommand",byte.class,int.class,byte.class,int.class,int.class);
		msendSTDCommand.invoke(instance, new byte[0],0,new byte[0],0,0);
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method msendRemoteDiagStatus = clazz.getMethod("sendRemoteDiagStatus",int.class);
		msendRemoteDiagStatus.invoke(instance, 0);
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method msendByteUIData = clazz.getMethod("sendByteUIData",byte.class);
		msendByteUIData.invoke(instance, new byte[0]);
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method mbackToPreviousLevel = clazz.getMethod("backToPreviousLevel");
		mbackToPreviousLevel.invoke(instance);
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method mpageStreamFeedbackMask = clazz.getMethod("pageStreamFeedbackMask",String.class,String.class);
		mpageStreamFeedbackMask.invoke(instance,"","");
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method mdeleteTempSo = clazz.getMethod("deleteTempSo");
		// deleteTempSo takes no arguments and is the last call in the sequence.
		mdeleteTempSo.invoke(instance);
		
		// Runs only if every preceding invocation completed without an exception.
		System.gc();
	}
	
	/**
	 * Invokes two StdJni methods, setCallbackEnv and setStateCode, each on a new instance, and
	 * drops both Integer results.
	 */
	private void releaseStdJni() throws IllegalArgumentException,
			IllegalAccessException, InvocationTargetException,
			NoSuchMethodException, InstantiationException {
		Class<?> clazz = StdJni.class;
		// 获得类的public访问权限的构造方法
		Constructor<?> ctor = clazz.getConstructor();
		Object instance = ctor.newInstance();
		Method msetCallbackEnv = clazz.getMethod("setCallbackEnv",String.class);
		// The argument is a single space, not an empty string.
		Integer setCallbackEnv = (Integer) msetCallbackEnv.invoke(instance, " ");
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method msetStateCode = clazz.getMethod("setStateCode",int.class);
		// Zero is passed as the state code.
		Integer StateCode = (Integer) msetStateCode.invoke(instance, 0);
		
		
		// Requested once both StdJni calls have returned.
		System.gc();
	}
	
	/**
	 * Exercises CToJava methods in sequence, each on its own new instance, passing nulls, empty
	 * byte arrays and zeros, and discards every result.
	 */
	private void releaseCToJava() throws IllegalArgumentException,
			IllegalAccessException, InvocationTargetException,
			NoSuchMethodException, InstantiationException {
		Class<?> clazz = CToJava.class;
		// 获得类的public访问权限的构造方法
		Constructor<?> ctor = clazz.getConstructor();
		Object instance = ctor.newInstance();
		Method minit = clazz.getMethod("init",Context.class,IPhysics.class);
		// Both the Context and the IPhysics argument are null.
		minit.invoke(instance, null,null);
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method msetStateCode = clazz.getMethod("getProtData",byte.class);
		// Despite its name, the variable msetStateCode holds the getProtData method here.
		byte[] protData = (byte[]) msetStateCode.invoke(instance, new byte[0]);
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method spt_datastreamitem_id35 = clazz.getMethod("spt_datastreamitem_id35",PageInteractiveData.class);
		byte[] spt_datastreamitem_id35_data = (byte[]) spt_datastreamitem_id35.invoke(instance, null);
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method mgetBuffer = clazz.getMethod("getBuffer",byte.class,int.class,int.class);
		byte[] funbuf = (byte[]) mgetBuffer.invoke(instance, new byte[0],0,0);
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method mWriteAndRead = clazz.getMethod("WriteAndRead",byte.class,int.class,byte.class,int.class,int.class);
		byte[] vulueStr = (byte[]) mWriteAndRead.invoke(instance, new byte[0],0,new byte[0],0,0);
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method mWriteAndRead2701 = clazz.getMethod("WriteAndRead2701",byte.class,int.class,byte.class,int.class,int.class);
		byte[] vulueStr2701 = (byte[]) mWriteAndRead2701.invoke(instance, new byte[0],0,new byte[0],0,0);
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method mReceiveDataByTime = clazz.getMethod("ReceiveDataByTime",byte.class,int.class,int.class);
		byte[] vulueStrByte = (byte[]) mReceiveDataByTime.invoke(instance, new byte[0],0,0);
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method mGetLocalLanguage = clazz.getMethod("GetLocalLanguage");
		// GetLocalLanguage takes no arguments; its result is cast to Integer and then ignored.
		Integer LocalLanguage = (Integer) mGetLocalLanguage.invoke(instance);
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method mnotifyError = clazz.getMethod("notifyError",int.class);
		// Zero is passed as the error code.
		mnotifyError.invoke(instance,0);
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method mfeedbackData = clazz.getMethod("feedbackData",byte.class,PageInteractiveData.class);
		byte[] data = (byte[]) mfeedbackData.invoke(instance, new byte[0],null);
		
		ctor = clazz.getConstructor();
		instance = ctor.newInstance();
		Method mdataUtil = clazz.getMethod("dataUtil",byte.class);
		PageInteractiveData dataUtil = (PageInteractiveData) mfeedbackData.invoke(instance, new byte[0]);
		
		// Requested at the end of the sequence, reached only if no call threw.
		System.gc();
	}
	
	
	

}

/*
 * Response payload holding one diagnostic-log detail object, read and written through a plain
 * getter and setter on top of what the base response class holds.
 */
package com.renvenix.x431pro.module.setting.model;

import com.renvenix.x431pro.module.base.BaseResponse;

/**
 * 查看日志
 */
public class DiagLogHistoryDetailResponse extends BaseResponse{

	private static final long serialVersionUID = 3795332412073562483L;
	/**
	 * 详情
	 */
	private DiagLogHistoryDetailInfo diagLogDetailDTO;


	public DiagLogHistoryDetailInfo getDiagLogDetailDTO() {
		return diagLogDetailDTO;
	}

	public void setDiagLogDetailDTO(DiagLogHistoryDetailInfo diagLogDetailDTO) {
		this.diagLogDetailDTO = diagLogDetailDTO;
	}
}

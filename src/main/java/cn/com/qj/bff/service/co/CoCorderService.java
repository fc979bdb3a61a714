/*
 * Forwards order (corder) operations to a remote service and serves files from a local download
 * folder. Each remote method builds a PostParamMap named after a "co.corder.*" operation and fills
 * it. Plain values go in through putParam, and objects, lists and maps go in as JSON through
 * putParamToJson. The map is then sent through the htmlIBaseService field inherited from
 * SupperFacade. senReObject gives one CoCorderReDomain, sendReSupObject gives a SupQueryResult
 * page, and sendMesReBean gives an HtmlJsonReBean result. downLoadFile does not use the remote
 * service and reads bytes from the folder in path.
 */
package cn.com.qj.bff.service.co;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.co.CoCorderDomain;
import cn.com.qj.bff.domain.co.CoCorderGoodsDomain;
import cn.com.qj.bff.domain.co.CoCorderReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Map;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Repository;

/**
 * Spring manages this class as a bean, so callers get it by injection and all of them share one
 * instance and its path field.
 */
@Repository
public class CoCorderService extends SupperFacade {

	/**
	 * 根据编码获取订单对象
	 * 
	 * @param tenantCode
	 *            租户
	 * @param corderCode
	 *            订单编码
	 * @return 订单对象
	 */
	public CoCorderReDomain getCorderByCode(String tenantCode, String corderCode) {
		// The string given to PostParamMap names the remote operation, and each putParam key is
		// sent exactly as written.
		PostParamMap<String, Object> pmap = new PostParamMap("co.corder.getCorderByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("corderCode", corderCode);

		// senReObject turns the reply into the class passed as its second argument.
		return htmlIBaseService.senReObject(pmap, CoCorderReDomain.class);
	}

	/**
	 * 订单批量保存
	 * 
	 * @param coCorderDomainList
	 *            订单信息对象集合
	 * @return 返回结果
	 */
	public HtmlJsonReBean saveCorderBatch(List<CoCorderDomain> coCorderDomainList) {
		PostParamMap<String, Object> pmap = new PostParamMap("co.corder.saveCorderBatch");
		// The whole list goes as one JSON value under a single key, not as one entry per order.
		pmap.putParamToJson("coCorderDomainList", coCorderDomainList);

		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 根据编码修改订单状态
	 * 
	 * @param tenantCode
	 *            租户
	 * @param corderCode
	 * @param dataState
	 *            数据状态
	 * @param oldDataState
	 *            老数据状态
	 * @param map
	 *            修改其它参数
	 * @return 返回结构
	 */
	public HtmlJsonReBean updateCorderStateByCode(String tenantCode, String corderCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap("co.corder.updateCorderStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("corderCode", corderCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		// The map of other fields goes as JSON next to the four plain keys, all in the same
		// request.
		pmap.putParamToJson("map", map);

		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 根据编码删除订单
	 * 
	 * @param tenantCode
	 *            租户
	 * @param corderCode
	 * @return 删除结果
	 */
	public HtmlJsonReBean deleteCorderByCode(String tenantCode, String corderCode) {
		PostParamMap<String, Object> pmap = new PostParamMap("co.corder.deleteCorderByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("corderCode", corderCode);

		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 修改订单状态
	 * 
	 * @param corderId
	 *            订单
	 * @param dataState
	 *            数据状态
	 * @param oldDataState
	 *            老数据状态
	 * @param map
	 *            修改其它参数
	 * @return 返回结果
	 */
	public HtmlJsonReBean updateCorderState(Integer corderId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap("co.corder.updateCorderState");
		pmap.putParam("corderId", corderId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);

		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 
	 * 根据条件查询订单分页
	 *
	 * @param map
	 * @return
	 */
	public SupQueryResult<CoCorderReDomain> queryCorderPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap("co.corder.queryCorderPage");
		pmap.putParamToJson("map", map);

		// sendReSupObject fills a SupQueryResult whose rows have the given class; the query and
		// paging settings come only from map.
		return htmlIBaseService.sendReSupObject(pmap, CoCorderReDomain.class);
	}

	/**
	 * 获取订单对象
	 * 
	 * @param corderId
	 *            订单
	 * @return 获取结果
	 */
	public CoCorderReDomain getCorder(Integer corderId) {
		PostParamMap<String, Object> pmap = new PostParamMap("co.corder.getCorder");
		pmap.putParam("corderId", corderId);

		return htmlIBaseService.senReObject(pmap, CoCorderReDomain.class);
	}

	/**
	 * 修改订单
	 * 
	 * @param coCorderDomain
	 *            订单信息对象
	 * @return 修改结果
	 */
	public HtmlJsonReBean updateCorder(CoCorderDomain coCorderDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap("co.corder.updateCorder");
		pmap.putParamToJson("coCorderDomain", coCorderDomain);

		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 保存订单
	 * 
	 * @param coCorderDomain
	 *            订单信息对象
	 * @return 保存结果
	 */
	public HtmlJsonReBean saveCorder(CoCorderDomain coCorderDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap("co.corder.saveCorder");
		pmap.putParamToJson("coCorderDomain", coCorderDomain);

		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除订单
	 * 
	 * @param corderId
	 *            订单
	 * @return 删除结果
	 */
	public HtmlJsonReBean deleteCorder(Integer corderId) {
		PostParamMap<String, Object> pmap = new PostParamMap("co.corder.deleteCorder");
		pmap.putParam("corderId", corderId);

		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Base folder for downLoadFile; it is an instance field, so changing it affects every later
	 * download.
	 */
	String path = "D:\\yushi";

	public ResponseEntity<byte[]> downLoadFile(String fileName) {
		try {
			File file = new File(path);
			// 如果不存在当前文件夹，则直接创建
			if (!file.exists()) {
				// mkdir creates only the last folder level, and its boolean result is not checked.
				file.mkdir();
			}

			File target = new File(file, fileName);
			// 只允许读取下载目录内的文件
			if (!target.getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator)) {
				return null;
			}
			// 提高效率可以加上缓冲区
			byte[] bytes = new byte[(int) target.length()];
			try (BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(target))) {
				int offset = 0;
				int count;
				// read may fill only part of the buffer, so the loop keeps going until the buffer
				// is full or the stream ends. For example, a 10-byte file read as 6 and then 4
				// bytes gives offset 6 and then 10, and the loop stops.
				while (offset < bytes.length && (count = bufferedInputStream.read(bytes, offset, bytes.length - offset)) != -1) {
					offset += count;
				}
			}
			// 以流的形式下载文件。
			HttpHeaders headers = new HttpHeaders();
			// 通知浏览器以下载方式打开
			headers.set(HttpHeaders.CONTENT_DISPOSITION, "attachment;filename=" + fileName);
			// On success the status is 200 with the whole file as the body. On any failure the
			// method returns null, so callers must check for null.
			return new ResponseEntity<byte[]>(bytes, headers, HttpStatus.OK);
		} catch (Exception e) {
			// 如果在访问的时候文件系统中不存在相应的文件就返回null.这样对于客户端可能不太好
			return null;
		}
	}

    /***
     * 分页查询待退款子订单信息
     * 
     * @param map
     * @return
     */
    public SupQueryResult<CoCorderGoodsDomain> queryCorderGoodsRefundPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("co.corder.queryCorderGoodsRefundPage");
        pmap.putParamToJson("map", map);

        // Same paging call as queryCorderPage, but the rows are CoCorderGoodsDomain.
        return htmlIBaseService.sendReSupObject(pmap, CoCorderGoodsDomain.class);
    }
	
	/**
	 * 添加订单和订单商品信息
	 * @param coCorderReDomain
	 * @return
	 */
	public HtmlJsonReBean saveCorderStr(CoCorderReDomain coCorderReDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("co.corder.saveCorderStr");
        // The CoCorderReDomain is sent under the key "coCorderDomain". updateCorderAndGoods sends
        // the same type under "coCorderReDomain".
        pmap.putParamToJson("coCorderDomain", coCorderReDomain);

        return htmlIBaseService.sendMesReBean(pmap);
    }
	
	/**
	 * 修改订单和订单商品信息
	 * 
	 * @param coCorderReDomain
	 * @return
	 */
	public HtmlJsonReBean updateCorderAndGoods( CoCorderReDomain coCorderReDomain){
		PostParamMap<String, Object> pmap = new PostParamMap("co.corder.updateCorderAndGoods");
		pmap.putParamToJson("coCorderReDomain", coCorderReDomain);

		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
     * 根据用户资质批量保存订单
     * 
     * @param coCorderDomainList
     *            订单信息对象集合
     * @param umUserinfoQuaReDomain
     *            用户资质
     * @return
     */
    public HtmlJsonReBean saveCorderBatchByUserQua(List<CoCorderDomain> coCorderDomainList, UmUserinfoQuaReDomain umUserinfoQuaReDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("co.corder.saveCorderBatchByUserQua");
        pmap.putParamToJson("coCorderDomainList", coCorderDomainList);
        // The order list and the user qualification go as two JSON values in one request.
        pmap.putParamToJson("umUserinfoQuaReDomain", umUserinfoQuaReDomain);

        return htmlIBaseService.sendMesReBean(pmap);
    }
}

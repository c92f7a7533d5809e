package com.mobile.jni;

/**
 * Stands in for the native recorder library (business, network and device layers) that BusinessController and TDEasyBusinessController wrap.
 * There is no native library here: every request fails (-1, or null for a text answer) and no
 * reply or event ever comes back. A simulated recorder replaces this later.
 */
public class BusinessJNIAPI {
    private static final BusinessJNIAPI INSTANCE = new BusinessJNIAPI();

    public static BusinessJNIAPI GetInstance() {
        return INSTANCE;
    }

    public int buss_add_favorite_group(String p0, String p1) {
        return -1;
    }

    public int buss_add_favorite_group_channel(String p0, String p1) {
        return -1;
    }

    public int buss_add_favorite_group_channel_ex(String p0, String p1, String p2) {
        return -1;
    }

    public int buss_add_favorite_group_ex(String p0, int p1, String p2) {
        return -1;
    }

    public long buss_add_host_by_qrcode(String p0, String p1, Object p2) {
        return -1;
    }

    public long buss_add_local_sip_server_cfg(Object p0) {
        return -1;
    }

    public long buss_add_user_to_server(Object p0) {
        return -1;
    }

    public long buss_bind_email(String p0, String p1, Object p2) {
        return -1;
    }

    public long buss_bind_phone_num(String p0, String p1, Object p2) {
        return -1;
    }

    public long buss_check_identity_code(String p0, String p1, Object p2) {
        return -1;
    }

    public long buss_delete_all_alarm(Object p0) {
        return -1;
    }

    public int buss_delete_all_record_file() {
        return -1;
    }

    public int buss_delete_favorite_group(String p0) {
        return -1;
    }

    public int buss_delete_favorite_group_channel(String p0, String p1) {
        return -1;
    }

    public int buss_delete_local_sip_server_cfg(String p0) {
        return -1;
    }

    public int buss_delete_record_file(int p0) {
        return -1;
    }

    public int buss_delete_record_file_by_path(String p0) {
        return -1;
    }

    public long buss_device_is_belong_user(String p0, String p1, Object p2) {
        return -1;
    }

    public long buss_dis_share_host_channel_to_user(String p0, Object p1) {
        return -1;
    }

    public long buss_disshare_host_to_pubilc(String p0, Object p1) {
        return -1;
    }

    public long buss_disshare_host_to_user(String p0, String p1, Object p2) {
        return -1;
    }

    public long buss_get_Hostinfo(String p0, Object p1) {
        return -1;
    }

    public long buss_get_alarm_info_by_alarm_id(String p0, Object p1) {
        return -1;
    }

    public long buss_get_alarm_infos(int p0, int p1, Object p2) {
        return -1;
    }

    public long buss_get_alarm_type(Object p0) {
        return -1;
    }

    public long buss_get_all_device_for_sync(String p0, String p1, Object p2) {
        return -1;
    }

    public String buss_get_all_record_files() {
        return null;
    }

    public long buss_get_device_version_info(String p0, Object p1) {
        return -1;
    }

    public long buss_get_device_version_info_ex(String p0, Object p1) {
        return -1;
    }

    public String buss_get_fluent(String p0, int p1) {
        return null;
    }

    public long buss_get_host_channel_count(String p0, Object p1) {
        return -1;
    }

    public String buss_get_host_cloud_info(String p0) {
        return null;
    }

    public long buss_get_identifycode_by_email(String p0, String p1, int p2, int p3, Object p4) {
        return -1;
    }

    public String buss_get_ip_by_hostid(String p0) {
        return null;
    }

    public int buss_get_last_error_code() {
        return -1;
    }

    public int buss_get_myvideo_info(Object p0) {
        return -1;
    }

    public long buss_get_offline_alarm_enable(String p0, Object p1) {
        return -1;
    }

    public String buss_get_ordinary_search_record_files(String p0) {
        return null;
    }

    public String buss_get_peripheral_name(String p0, int p1) {
        return null;
    }

    public long buss_get_receive_alarm_enable(Object p0) {
        return -1;
    }

    public String buss_get_record_files(int p0, int p1) {
        return null;
    }

    public String buss_get_senior_search_record_files(String p0, String p1, String[] p2) {
        return null;
    }

    public String buss_get_server_url() {
        return null;
    }

    public long buss_get_share_channel_user_info(String p0, Object p1) {
        return -1;
    }

    public long buss_get_share_host_channel_user_info(String p0, Object p1) {
        return -1;
    }

    public long buss_get_share_users_of_host(String p0, Object p1) {
        return -1;
    }

    public long buss_get_turn_config(Object p0) {
        return -1;
    }

    public long buss_get_unread_alarm_num(Object p0) {
        return -1;
    }

    public long buss_get_user_by_connectinfo(int p0, String p1, Object p2) {
        return -1;
    }

    public String buss_get_user_info() {
        return null;
    }

    public int buss_get_webserver_info(Object p0) {
        return -1;
    }

    public int buss_init_ddns_sdk(Object p0) {
        return -1;
    }

    public int buss_init_ms_sdk(Object p0) {
        return -1;
    }

    public int buss_init_open_sdk(String p0, int p1, Object p2, Object p3) {
        return -1;
    }

    public int buss_init_p2p_sdk(String p0, boolean p1, Object p2, Object p3) {
        return -1;
    }

    public int buss_init_webservice_info(String p0) {
        return -1;
    }

    public int buss_initialize_native(Object p0) {
        return -1;
    }

    public long buss_is_have_new_version(int p0, String p1, int p2, String p3, int p4, String p5, int p6, String p7, int p8, Object p9) {
        return -1;
    }

    public long buss_is_have_new_version_ex(int p0, String p1, int p2, String p3, int p4, String p5, int p6, String p7, Object p8) {
        return -1;
    }

    public long buss_login(String p0, String p1, int p2, int p3, Object p4) {
        return -1;
    }

    public int buss_login_sip_server(Object p0) {
        return -1;
    }

    public int buss_logoff_sip_server(int p0) {
        return -1;
    }

    public int buss_logout() {
        return -1;
    }

    public int buss_modify_channel_caption(String p0, String p1) {
        return -1;
    }

    public long buss_modify_device_version(String p0, int p1, String p2, int p3, String p4, int p5, String p6, int p7, String p8, Object p9) {
        return -1;
    }

    public long buss_modify_device_version_ex(String p0, int p1, String p2, int p3, String p4, int p5, String p6, int p7, String p8, Object p9) {
        return -1;
    }

    public int buss_modify_favorite_group(String p0, String p1) {
        return -1;
    }

    public long buss_modify_host_caption_ex(String p0, String p1, Object p2) {
        return -1;
    }

    public int buss_modify_host_is_online(String p0, int p1) {
        return -1;
    }

    public int buss_modify_local_p2p_host_ex(Object p0) {
        return -1;
    }

    public int buss_modify_pjsip_by_tls_enable(boolean p0) {
        return -1;
    }

    public int buss_modify_sdk_config(int p0) {
        return -1;
    }

    public int buss_ms_sdk_hardplay_stop(int p0) {
        return -1;
    }

    public int buss_net_change_notify(int p0) {
        return -1;
    }

    public String buss_open_sdk_add_user_to_server(String p0) {
        return null;
    }

    public int buss_pt_get_all_ms(Object p0) {
        return -1;
    }

    public int buss_pt_get_custom_tree(String p0, String p1, String p2, Object p3) {
        return -1;
    }

    public int buss_pt_get_item_by_id(String p0, String p1, Object p2) {
        return -1;
    }

    public long buss_pt_get_objs_by_area_id(String p0, String p1, Object p2) {
        return -1;
    }

    public int buss_pt_get_rec_template(String p0, String p1, String p2, String p3, int p4, Object p5) {
        return -1;
    }

    public int buss_pt_get_resource_tree(String p0, String p1, String p2, Object p3) {
        return -1;
    }

    public int buss_pt_get_user_info_by_user_id(String p0, String p1, Object p2) {
        return -1;
    }

    public int buss_pt_login(String p0, String p1, String p2, int p3, int p4, int p5, String p6, String p7, String p8, String p9, int p10, String p11, Object p12) {
        return -1;
    }

    public int buss_pt_query_area_channel_num(String p0, Object p1) {
        return -1;
    }

    public int buss_pt_query_dev_tree(String p0, Object p1) {
        return -1;
    }

    public int buss_pt_query_log_by_source_obj(String p0, String p1, String p2, int p3, int p4, Object p5) {
        return -1;
    }

    public int buss_pt_query_obj_by_parent_id(String p0, String p1, String p2, long p3, String p4, Object p5) {
        return -1;
    }

    public int buss_pt_query_search_tree_by_type(String p0, String p1, String p2, int p3, int p4, String p5, String p6, Object p7) {
        return -1;
    }

    public long buss_pt_sdk_find_file_ex(int p0, Object p1, Object p2, Object p3) {
        return -1;
    }

    public long buss_read_alarm_info(String p0, Object p1) {
        return -1;
    }

    public long buss_read_all_alarm_info(Object p0) {
        return -1;
    }

    public long buss_refreash_hosts(Object p0) {
        return -1;
    }

    public long buss_refreash_hosts_public(int p0, int p1, int p2, int p3, boolean p4, Object p5) {
        return -1;
    }

    public int buss_register_user_by_area_config(String p0, int p1, boolean p2, String p3) {
        return -1;
    }

    public long buss_retrieve_user_password(String p0, int p1, int p2, Object p3) {
        return -1;
    }

    public long buss_sdk_add_audio_recording_ex(int p0, int p1, Object p2, int p3, Object p4) {
        return -1;
    }

    public String buss_sdk_aliyun_decrypt(String p0) {
        return null;
    }

    public String buss_sdk_aliyun_encrypt(String p0) {
        return null;
    }

    public long buss_sdk_batch_add_audio_recording_ex(int p0, Object p1, Object p2) {
        return -1;
    }

    public int buss_sdk_change_logon_host_info(int p0, int p1, int p2, Object p3) {
        return -1;
    }

    public int buss_sdk_change_sip_config() {
        return -1;
    }

    public int buss_sdk_comsend_opt(int p0, byte[] p1, int p2, int p3) {
        return -1;
    }

    public long buss_sdk_delete_audio_recording(int p0, String p1, Object p2) {
        return -1;
    }

    public int buss_sdk_dev_cloudupdate_begin_update(int p0, int p1, Object p2) {
        return -1;
    }

    public int buss_sdk_dev_cloudupdate_get_stat(int p0, int p1, Object p2) {
        return -1;
    }

    public long buss_sdk_dev_cloudupdate_get_versioninfo(int p0, int p1, int[] p2, int p3, Object p4) {
        return -1;
    }

    public long buss_sdk_find_file(int p0, int p1, int p2, String p3, Object p4, Object p5, Object p6) {
        return -1;
    }

    public int buss_sdk_find_file_close(int p0) {
        return -1;
    }

    public int buss_sdk_find_file_next(int p0, int[] p1, Object p2) {
        return -1;
    }

    public long buss_sdk_get_alert_channel_config(int p0, int p1, Object p2) {
        return -1;
    }

    public long buss_sdk_get_alert_channel_list(int p0, Object p1) {
        return -1;
    }

    public long buss_sdk_get_audio_channel_list_ex(int p0, Object p1) {
        return -1;
    }

    public long buss_sdk_get_audio_recording_list(int p0, Object p1) {
        return -1;
    }

    public long buss_sdk_get_audio_recording_list_ex(int p0, int p1, Object p2) {
        return -1;
    }

    public int buss_sdk_get_channel_config(int p0, int p1, int[] p2, int[] p3, Object p4) {
        return -1;
    }

    public int buss_sdk_get_config(int p0, int p1, int p2, Object p3) {
        return -1;
    }

    public long buss_sdk_get_config_ex(int p0, int p1, int p2, Object p3, Object p4) {
        return -1;
    }

    public long buss_sdk_get_external_device_list(int p0, Object p1) {
        return -1;
    }

    public long buss_sdk_get_face_lib_config(int p0, int p1, int p2, Object p3) {
        return -1;
    }

    public String buss_sdk_get_med_transport_ip(int p0) {
        return null;
    }

    public long buss_sdk_get_picture(String p0, String p1, String p2, int p3, int p4, Object p5, int p6, int p7, Object p8) {
        return -1;
    }

    public long buss_sdk_get_picture_ex(int p0, int p1, String p2, String p3, String p4, int p5, int p6, Object p7, int p8, int p9, int p10, Object p11) {
        return -1;
    }

    public String buss_sdk_get_qrcode(String p0, String p1, String p2) {
        return null;
    }

    public long buss_sdk_get_rx_bytes_per_sec(int p0, int p1) {
        return -1;
    }

    public String buss_sdk_get_sys_config(String p0) {
        return null;
    }

    public String buss_sdk_get_tomd5_tobase64_code(String p0) {
        return null;
    }

    public long buss_sdk_get_upload_face_pic_progress(int p0, int p1, Object p2) {
        return -1;
    }

    public int buss_sdk_hardplay_capture_pic(int p0, int p1, String p2) {
        return -1;
    }

    public int buss_sdk_hardplay_close_audio(int p0) {
        return -1;
    }

    public int buss_sdk_hardplay_control(int p0, int p1, Object p2, int p3, int[] p4) {
        return -1;
    }

    public int buss_sdk_hardplay_get_volumn(int p0, int[] p1) {
        return -1;
    }

    public int buss_sdk_hardplay_open_audio(int p0) {
        return -1;
    }

    public int buss_sdk_hardplay_set_volumn(int p0, int p1) {
        return -1;
    }

    public int buss_sdk_hardplay_start(int p0, int p1, Object p2, Object p3, Object p4) {
        return -1;
    }

    public int buss_sdk_hardplay_start_ex(int p0, int p1, Object p2, Object p3, Object p4) {
        return -1;
    }

    public int buss_sdk_hardplay_start_ex2(int p0, int p1, int p2, Object p3, Object p4, Object p5) {
        return -1;
    }

    public int buss_sdk_hardplay_stop(int p0, int p1) {
        return -1;
    }

    public int buss_sdk_is_logon(int p0) {
        return -1;
    }

    public int buss_sdk_logoff_host(int p0) {
        return -1;
    }

    public int buss_sdk_logon_host(String p0) {
        return -1;
    }

    public int buss_sdk_logon_host_by_p2ptype(String p0) {
        return -1;
    }

    public int buss_sdk_logon_host_by_type(int p0, String p1, int p2, int p3, Object p4) {
        return -1;
    }

    public long buss_sdk_manage_audio_recording(int p0, int p1, Object p2, int p3, Object p4) {
        return -1;
    }

    public int buss_sdk_package_file_ex(int p0, int p1, Object p2, Object p3) {
        return -1;
    }

    public long buss_sdk_play_audio_recording(int p0, String p1, Object p2) {
        return -1;
    }

    public long buss_sdk_play_audio_recording_ex(int p0, int p1, String p2, Object p3) {
        return -1;
    }

    public int buss_sdk_play_capture_pic(long p0, int p1, String p2) {
        return -1;
    }

    public int buss_sdk_play_close_audio(long p0) {
        return -1;
    }

    public int buss_sdk_play_close_file(long p0) {
        return -1;
    }

    public int buss_sdk_play_fast(long p0, int p1) {
        return -1;
    }

    public int buss_sdk_play_fastbackward(long p0) {
        return -1;
    }

    public int buss_sdk_play_get_play_time(long p0) {
        return -1;
    }

    public int buss_sdk_play_get_pos(long p0) {
        return -1;
    }

    public int buss_sdk_play_get_total_time(int p0) {
        return -1;
    }

    public int buss_sdk_play_get_volumn(int p0, int[] p1) {
        return -1;
    }

    public long buss_sdk_play_open_audio(long p0) {
        return -1;
    }

    public long buss_sdk_play_open_file(int p0, Object p1, String p2) {
        return -1;
    }

    public int buss_sdk_play_pause(long p0) {
        return -1;
    }

    public int buss_sdk_play_play(long p0) {
        return -1;
    }

    public int buss_sdk_play_set_pos(long p0, int p1) {
        return -1;
    }

    public long buss_sdk_play_set_video_decrypt(long p0, String p1) {
        return -1;
    }

    public int buss_sdk_play_set_volumn(int p0, int p1) {
        return -1;
    }

    public int buss_sdk_play_step(long p0) {
        return -1;
    }

    public int buss_sdk_play_stop(long p0) {
        return -1;
    }

    public int buss_sdk_playback_start_record(int p0, String p1, int p2) {
        return -1;
    }

    public int buss_sdk_playback_stop_record(int p0) {
        return -1;
    }

    public int buss_sdk_ptz_control(int p0, int p1, Object p2) {
        return -1;
    }

    public int buss_sdk_ptz_control_ex(int p0, Object p1) {
        return -1;
    }

    public int buss_sdk_ptz_control_ex2(int p0, Object p1, int p2) {
        return -1;
    }

    public int buss_sdk_ptz_control_ex3(int p0, Object p1, int p2) {
        return -1;
    }

    public int buss_sdk_realplay_capture_pic(int p0, int p1, String p2) {
        return -1;
    }

    public int buss_sdk_realplay_close_sound(int p0) {
        return -1;
    }

    public long buss_sdk_realplay_get_rx_bytes_per_sec(int p0) {
        return -1;
    }

    public int buss_sdk_realplay_get_volumn(int p0, int[] p1) {
        return -1;
    }

    public int buss_sdk_realplay_open_sound(int p0) {
        return -1;
    }

    public int buss_sdk_realplay_set_volumn(int p0, int p1) {
        return -1;
    }

    public int buss_sdk_realplay_start(int p0, Object p1, Object p2, Object p3) {
        return -1;
    }

    public int buss_sdk_realplay_stop(int p0) {
        return -1;
    }

    public int buss_sdk_realplay_stop_destory(int p0) {
        return -1;
    }

    public int buss_sdk_reject_talk(int p0, int p1) {
        return -1;
    }

    public int buss_sdk_set_config(int p0, int p1, int p2, Object p3) {
        return -1;
    }

    public long buss_sdk_set_config_ex(int p0, int p1, int p2, Object p3, Object p4) {
        return -1;
    }

    public long buss_sdk_set_face_lib_config(int p0, int p1, String p2, String p3, Object p4) {
        return -1;
    }

    public int buss_sdk_set_sys_config(String p0, String p1) {
        return -1;
    }

    public int buss_sdk_set_video_quality(int p0, int p1, int p2, int p3) {
        return -1;
    }

    public int buss_sdk_set_video_quality_ex(int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7) {
        return -1;
    }

    public long buss_sdk_start_audio_arm_play(int p0, String p1) {
        return -1;
    }

    public int buss_sdk_start_audio_recording_ex(int p0, int p1, int p2, String p3) {
        return -1;
    }

    public long buss_sdk_start_audio_recording_play_ex(int p0, int p1, String p2) {
        return -1;
    }

    public int buss_sdk_start_channel_talk(int p0, int p1, Object p2, int p3, Object p4) {
        return -1;
    }

    public int buss_sdk_start_record(int p0, String p1) {
        return -1;
    }

    public int buss_sdk_start_record_amr(int p0, String p1) {
        return -1;
    }

    public int buss_sdk_start_search_smart_ipc_by_device_code(String p0, String p1, String p2, String p3, String p4, Object p5) {
        return -1;
    }

    public int buss_sdk_start_search_smart_ipc_ex(int p0, String p1, String p2, String p3, String p4, Object p5) {
        return -1;
    }

    public int buss_sdk_start_talk(int p0, Object p1, int p2, Object p3) {
        return -1;
    }

    public int buss_sdk_start_upload_face_pic(int p0, Object p1, Object p2) {
        return -1;
    }

    public int buss_sdk_stop_all_record(int p0) {
        return -1;
    }

    public int buss_sdk_stop_audio_arm_play(long p0) {
        return -1;
    }

    public int buss_sdk_stop_audio_recording_ex(int p0, int p1) {
        return -1;
    }

    public long buss_sdk_stop_audio_recording_play_ex(long p0) {
        return -1;
    }

    public int buss_sdk_stop_record(int p0) {
        return -1;
    }

    public int buss_sdk_stop_record_amr(int p0) {
        return -1;
    }

    public int buss_sdk_stop_talk(int p0) {
        return -1;
    }

    public int buss_sdk_stop_upload_face_pic(int p0) {
        return -1;
    }

    public int buss_sdk_talk_control(int p0, int p1, int p2) {
        return -1;
    }

    public long buss_sdk_upload_alert_channel_config(int p0, Object p1, Object p2) {
        return -1;
    }

    public int buss_sdk_upload_face_pic_send(int p0, byte[] p1, int p2) {
        return -1;
    }

    public int buss_sdk_video_decrypt(int p0, String p1) {
        return -1;
    }

    public int buss_set_fluent(String p0, int p1, int p2, int p3, int p4) {
        return -1;
    }

    public int buss_set_fluent_ex(String p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7) {
        return -1;
    }

    public long buss_set_offline_alarm_enable(int p0, String p1, Object p2) {
        return -1;
    }

    public long buss_set_receive_alarm_enable(int p0, Object p1) {
        return -1;
    }

    public int buss_set_smart_line(int p0, int p1) {
        return -1;
    }

    public long buss_set_turn_config(Object p0) {
        return -1;
    }

    public long buss_share_host_channel_to_user(String p0, String p1, String p2, Object p3) {
        return -1;
    }

    public long buss_share_host_to_pubilc(String p0, Object p1) {
        return -1;
    }

    public long buss_share_host_to_user(String p0, String p1, Object p2) {
        return -1;
    }

    public long buss_sign_alarms_as_readed(String p0, Object p1) {
        return -1;
    }

    public long buss_sign_all_alarms_as_readed(String p0, Object p1) {
        return -1;
    }

    public int buss_sip_unregiste() {
        return -1;
    }

    public long buss_start_task(long p0) {
        return -1;
    }

    public long buss_stop_task(int p0) {
        return -1;
    }

    public long buss_stop_task_ex(long p0) {
        return -1;
    }

    public long buss_synchronize_host(Object p0) {
        return -1;
    }

    public long buss_synchronize_host_for_easylive(String p0, String p1, String p2, int p3, String p4, Object p5) {
        return -1;
    }

    public int buss_synchronize_local_hosts_to_platform(String p0, int p1, int p2) {
        return -1;
    }

    public long buss_synchronized_and_bind_device(Object p0) {
        return -1;
    }

    public long buss_test_online(Object p0) {
        return -1;
    }

    public int buss_update_area_sip_config(Object p0) {
        return -1;
    }

    public int buss_update_database() {
        return -1;
    }

    public int buss_update_directory_server_info(Object p0) {
        return -1;
    }

    public int buss_update_host_click_rate(String p0, Object p1) {
        return -1;
    }

    public int buss_update_local_p2p_host_serverid(Object p0) {
        return -1;
    }

    public int buss_update_myvideo_info(String p0, int p1) {
        return -1;
    }

    public int buss_update_sip_server_cfg(Object p0) {
        return -1;
    }

    public int buss_user_registe_ex() {
        return -1;
    }

    public long buss_visitor_login(Object p0) {
        return -1;
    }
}
